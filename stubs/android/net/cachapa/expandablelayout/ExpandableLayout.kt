// Stand-in for ExpandableLayout: a FrameLayout that expands and collapses its height with an animation.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * Shows [getExpansion] (0 collapsed to 1 expanded) of its children's height, vertically. Starts
 * collapsed; gone while collapsed.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    object State {
        const val COLLAPSED = 0
        const val COLLAPSING = 1
        const val EXPANDING = 2
        const val EXPANDED = 3
    }

    fun interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, state: Int)
    }

    var duration = 300
    private var fraction = 0f
    private var currentState = State.COLLAPSED
    private var listener: OnExpansionUpdateListener? = null
    private var animator: ValueAnimator? = null

    /**
     * XML attributes such as el_expanded, el_duration and android:orientation are not read in this
     * stub, so it always starts collapsed and vertical with a duration of 300, unlike the library,
     * which applies them.
     */
    init {
        visibility = GONE
    }

    val isExpanded: Boolean get() = currentState == State.EXPANDING || currentState == State.EXPANDED

    /** One of the [State] constants. */
    fun getState(): Int = currentState

    fun getExpansion(): Float = fraction

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    @JvmOverloads
    fun toggle(animate: Boolean = true) = setExpanded(!isExpanded, animate)

    @JvmOverloads
    fun expand(animate: Boolean = true) = setExpanded(true, animate)

    @JvmOverloads
    fun collapse(animate: Boolean = true) = setExpanded(false, animate)

    @JvmOverloads
    fun setExpanded(expand: Boolean, animate: Boolean = true) {
        if (expand == isExpanded) return
        val target = if (expand) 1f else 0f
        animator?.cancel()
        animator = null
        if (!animate) {
            setExpansion(target)
            return
        }
        currentState = if (expand) State.EXPANDING else State.COLLAPSING
        visibility = VISIBLE
        listener?.onExpansionUpdate(fraction, currentState)
        animator = ValueAnimator.ofFloat(fraction, target).apply {
            duration = this@ExpandableLayout.duration.toLong()
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // A frame repeating the current value (the first) changes nothing; the last settles the state.
                if (animator === it && (value != fraction || it.animatedFraction >= 1f)) setExpansion(value)
            }
            start()
        }
    }

    fun setExpansion(expansion: Float) {
        val value = expansion.coerceIn(0f, 1f)
        val newState = when {
            value == 0f -> State.COLLAPSED
            value == 1f -> State.EXPANDED
            value < fraction -> State.COLLAPSING
            value > fraction -> State.EXPANDING
            else -> currentState
        }
        if (value == fraction && newState == currentState) return
        fraction = value
        currentState = newState
        visibility = if (newState == State.COLLAPSED) GONE else VISIBLE
        requestLayout()
        listener?.onExpansionUpdate(value, newState)
    }

    /**
     * Only the height is scaled, and children are not shifted for parallax, unlike the library,
     * which can also expand horizontally and offset its children by a parallax factor.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, (measuredHeight * fraction).roundToInt())
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(KEY_SUPER, super.onSaveInstanceState())
        putFloat(KEY_EXPANSION, if (isExpanded) 1f else 0f)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) return super.onRestoreInstanceState(state)
        @Suppress("DEPRECATION")
        super.onRestoreInstanceState(state.getParcelable(KEY_SUPER))
        setExpansion(state.getFloat(KEY_EXPANSION))
    }

    private companion object {
        const val KEY_SUPER = "super"
        const val KEY_EXPANSION = "expansion"
    }
}
