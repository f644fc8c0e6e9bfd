// Stand-in for MagicIndicator 1.7: a title TextView whose colour moves between normal and selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class ColorTransitionPagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    private var selectedTextColor = 0
    private var normalTextColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    fun getSelectedColor(): Int = selectedTextColor
    fun setSelectedColor(color: Int) {
        selectedTextColor = color
    }

    fun getNormalColor(): Int = normalTextColor
    fun setNormalColor(color: Int) {
        normalTextColor = color
    }

    /**
     * This stub sets the colour outright, while MagicIndicator's ColorTransitionPagerTitleView
     * leaves onSelected and onDeselected empty and colours only through onEnter and onLeave.
     */
    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedTextColor)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalTextColor)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        setTextColor(ColorUtils.blendARGB(selectedTextColor, normalTextColor, leavePercent))

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        setTextColor(ColorUtils.blendARGB(normalTextColor, selectedTextColor, enterPercent))
}
