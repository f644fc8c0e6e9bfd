/*
 * Renders a tappable header whose arrow rotates as a linked ExpandableLayout opens or closes.
 * attachToExpandableLayout wires both directions: taps on the card call the supplied onTouch, and
 * the layout's state changes drive animateArrowRotation. Only one arrow animation is kept, in
 * arrowAnimator, and starting a new one cancels the old.
 */
package com.belsatro.ui.view.profile

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.belsatro.R
import com.belsatro.databinding.ViewExpandableHeaderBinding
import com.belsatro.utils.extensions.setSingleClickListener
import java.util.concurrent.TimeUnit
import net.cachapa.expandablelayout.ExpandableLayout

class ExpandableHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * This is 300 milliseconds; converting from milliseconds to milliseconds leaves the value
         * unchanged.
         */
        private val DURATION = TimeUnit.MILLISECONDS.toMillis(300)
        private const val ROTATION_DEGREE_EXPANDED = 90F
        private const val ROTATION_DEGREE_COLLAPSED = -90F
    }

    private val binding: ViewExpandableHeaderBinding

    private var arrowAnimator: Animator? = null

    /**
     * Holds the last ExpandableLayout state seen, so the view reacts once per state change rather
     * than on every expansion update.
     */
    private var currentState = 0

    init {
        inflate(context, R.layout.view_expandable_header, this)
        binding = ViewExpandableHeaderBinding.bind(this)
        initAttrs(attrs)
    }

    private fun initAttrs(attributes: AttributeSet?) {
        if (attributes == null) {
            return
        }

        val attrsArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.ExpandableHeaderView,
            0, 0
        )

        try {
            // A missing attribute becomes an empty label.
            setText(attrsArray.getString(R.styleable.ExpandableHeaderView_ehvText) ?: "")
        } finally {
            attrsArray.recycle()
        }
    }

    fun attachToExpandableLayout(expandableLayout: ExpandableLayout, onTouch: () -> Unit) {
        // Only entering COLLAPSING or EXPANDING starts an animation; any other state is just
        // recorded in currentState.
        expandableLayout.setOnExpansionUpdateListener { _, state ->
            if (state == currentState) return@setOnExpansionUpdateListener
            currentState = state

            when (state) {
                ExpandableLayout.State.COLLAPSING ->
                    animateArrowRotation(animateToExpanded = false)
                ExpandableLayout.State.EXPANDING ->
                    animateArrowRotation(animateToExpanded = true)
            }
        }

        binding.cardArea.setSingleClickListener {
            onTouch()
        }
    }

    private fun animateArrowRotation(animateToExpanded: Boolean) {
        // Cancelling first stops two animators from fighting over the rotation. The new animator
        // starts from the arrow's current angle, so a reversal partway through, say at 30 degrees,
        // turns back smoothly toward -90 instead of jumping.
        arrowAnimator?.cancel()

        val degree = if (animateToExpanded) {
            ROTATION_DEGREE_EXPANDED
        } else {
            ROTATION_DEGREE_COLLAPSED
        }

        val animator = ObjectAnimator.ofFloat(
            binding.imgExpandableArrow,
            View.ROTATION,
            binding.imgExpandableArrow.rotation,
            degree
        )

        animator.duration = DURATION
        animator.start()
        arrowAnimator = animator
    }

    fun setText(text: String) {
        binding.txtExpandableHeader.setText(text)
    }

    fun setText(resId: Int) {
        binding.txtExpandableHeader.setText(resId)
    }
}
