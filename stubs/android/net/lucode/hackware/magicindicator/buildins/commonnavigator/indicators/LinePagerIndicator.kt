// Stand-in for MagicIndicator 1.7: a rounded line under the selected title that follows pager scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.graphics.ColorUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** The line spans the title's width less [xOffset] on each side, [yOffset] above the bottom edge. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var lineHeight: Float = 3 * resources.displayMetrics.density
        set(value) { field = value; invalidate() }
    var roundRadius: Float = 0f
        set(value) { field = value; invalidate() }
    var yOffset: Float = 0f
        set(value) { field = value; invalidate() }
    var xOffset: Float = 0f
        set(value) { field = value; invalidate() }

    private var lineColors: IntArray = intArrayOf(Color.BLACK)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()
    private var titleBounds: List<Rect> = emptyList()
    private var position = 0
    private var positionOffset = 0f
    private var scrollState = 0

    /** One colour, or one per page (blended while scrolling between pages). */
    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) lineColors = colors.copyOf()
        invalidate()
    }

    override fun onPositionDataProvide(titleBounds: List<Rect>) {
        this.titleBounds = titleBounds
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    /**
     * MagicIndicator's LinePagerIndicator leaves onPageSelected empty and moves only on
     * onPageScrolled; this stub also jumps here when the pager is idle.
     */
    override fun onPageSelected(position: Int) {
        // While the pager scrolls, onPageScrolled moves the line; when idle, jump there.
        if (scrollState == 0) {
            this.position = position
            positionOffset = 0f
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = titleBounds.getOrNull(position) ?: return
        val next = titleBounds.getOrNull(position + 1) ?: current
        val f = positionOffset
        // The line always follows the title's edges, as in MagicIndicator's default
        // MODE_MATCH_EDGE; this stub has no setMode and no start or end interpolators.
        line.left = current.left + xOffset + (next.left - current.left) * f
        line.right = current.right - xOffset + (next.right - current.right) * f
        line.bottom = height - yOffset
        line.top = line.bottom - lineHeight
        val n = lineColors.size
        paint.color = ColorUtils.blendARGB(lineColors[position % n], lineColors[(position + 1) % n], f)
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }
}
