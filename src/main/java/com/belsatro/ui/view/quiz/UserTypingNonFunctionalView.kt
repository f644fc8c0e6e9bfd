/*
 * Inflates view_typing into itself and does nothing else; it has no state or methods of its own.
 */
package com.belsatro.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.belsatro.R

class UserTypingNonFunctionalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_typing, this)
    }
}
