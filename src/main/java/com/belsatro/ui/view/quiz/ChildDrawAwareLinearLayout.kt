/*
 * A LinearLayout that runs the shared onChildDraw callback, through afterGlobalLayout, for each
 * child added via the two-argument addView overload.
 */
package com.belsatro.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.belsatro.utils.extensions.afterGlobalLayout

open class ChildDrawAwareLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Each registered hook reads this property when it fires, so replacing it later changes what
     * earlier children trigger; null makes them do nothing.
     */
    var onChildDraw: (() -> Unit)? = null

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (child != null) {
            child.afterGlobalLayout {
                onChildDraw?.invoke()
            }
        }
        super.addView(child, params)
    }
}
