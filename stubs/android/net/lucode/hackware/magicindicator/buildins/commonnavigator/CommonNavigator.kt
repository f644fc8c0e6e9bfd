// Stand-in for MagicIndicator 1.7: a row of the adapter's title views with an indicator under the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * In adjust mode the titles share the width equally; otherwise they keep their own widths and
 * scroll horizontally. The indicator is drawn behind the titles.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    /**
     * Adjust mode is the only layout option in this stub, and the indicator is always drawn behind
     * the titles, unlike the library's CommonNavigator, which also has settings such as indicator
     * on top, paddings and follow touch.
     */
    var isAdjustMode = false

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            if (attached) rebuild()
        }
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            if (attached) rebuild()
        }

    private var attached = false
    private val titles = ArrayList<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var scrollView: HorizontalScrollView? = null
    private var selected = 0

    private fun rebuild() {
        removeAllViews()
        titles.clear()
        indicator = null
        scrollView = null
        val adapter = adapter ?: return
        val content = FrameLayout(context)
        indicator = adapter.getIndicator(context)?.also { content.addView(it as View, LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
        val row = LinearLayout(context)
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i)
            titles += title
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            row.addView(title as View, params)
        }
        content.addView(row, LayoutParams(if (isAdjustMode) MATCH_PARENT else WRAP_CONTENT, MATCH_PARENT))
        if (isAdjustMode) {
            addView(content, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context)
            scroll.isHorizontalScrollBarEnabled = false
            scroll.isFillViewport = true
            scroll.addView(content, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
            addView(scroll, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            scrollView = scroll
        }
        selected = if (titles.isEmpty()) 0 else selected.coerceIn(0, titles.size - 1)
        applySelection()
    }

    private fun applySelection() {
        titles.forEachIndexed { i, title ->
            if (i == selected) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
        indicator?.onPageSelected(selected)
        scrollView?.let { scroll ->
            val view = titles.getOrNull(selected) as? View ?: return
            scroll.smoothScrollTo((view.left + view.right - scroll.width) / 2, 0)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        indicator?.onPositionDataProvide(titles.map { val v = it as View; Rect(v.left, v.top, v.right, v.bottom) })
    }

    /**
     * The scroll view does not move during a drag here and leftToRight is always passed as true,
     * unlike the library, which follows the touch by default and derives the enter and leave
     * fractions from the scroll direction.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        titles.getOrNull(position)?.onLeave(position, titles.size, positionOffset, true)
        if (positionOffset > 0f) titles.getOrNull(position + 1)?.onEnter(position + 1, titles.size, positionOffset, true)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        applySelection()
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() {
        attached = true
        rebuild()
    }

    override fun onDetachFromMagicIndicator() {
        attached = false
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }
}
