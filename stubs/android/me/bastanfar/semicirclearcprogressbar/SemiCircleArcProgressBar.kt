// Stand-in for SemiCircleArcProgressBar: a half-circle arc track with a filled arc for a percent.
package me.bastanfar.semicirclearcprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/** The arc spans the top half of a circle, left to right; its height wraps to half the width. */
class SemiCircleArcProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The stroke width and both colors are fixed here and the layout's XML attributes are never
     * read, unlike the library's view, which takes its colors, widths and percent from attributes.
     */
    private val strokeWidth = 10 * resources.displayMetrics.density
    private val trackPaint = arcPaint(Color.parseColor("#E6E6E6"))
    private val progressPaint = arcPaint(Color.parseColor("#3F7CF4"))
    private val oval = RectF()
    private var shownPercent = 0f
    private var targetPercent = 0
    private var animator: ValueAnimator? = null

    private fun arcPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@SemiCircleArcProgressBar.strokeWidth
        this.color = color
    }

    fun getPercent(): Int = targetPercent

    /** Shows [percent] (clamped to 0..100) at once. */
    fun setPercent(percent: Int) {
        animator?.cancel()
        targetPercent = percent.coerceIn(0, 100)
        shownPercent = targetPercent.toFloat()
        invalidate()
    }

    /** Moves the filled arc from the shown percent to [percent] over one second. */
    fun setPercentWithAnimation(percent: Int) {
        animator?.cancel()
        targetPercent = percent.coerceIn(0, 100)
        animator = ValueAnimator.ofFloat(shownPercent, targetPercent.toFloat()).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                shownPercent = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val wanted = ((width - paddingLeft - paddingRight) / 2f + strokeWidth).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val radius = minOf(contentWidth / 2 - half, contentHeight - strokeWidth)
        if (radius <= 0f) return
        val centerX = paddingLeft + contentWidth / 2
        val centerY = paddingTop + half + radius
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        canvas.drawArc(oval, 180f, 180f, false, trackPaint)
        if (shownPercent > 0f) canvas.drawArc(oval, 180f, 180f * shownPercent / 100f, false, progressPaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
