/*
 * Supplies the tab titles and the selection indicator for a MagicIndicator CommonNavigator, with
 * one title per string in mDataList. Clicking a title only passes its index to onClickListener.
 * The adapter does not move any pager, so the owner of the callback has to do that.
 */
package com.belsatro.ui.home.main.medication.pills.scheme

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.belsatro.R
import com.belsatro.utils.extensions.getDp
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CustomNavigatorAdapter(
    val mDataList: List<String>,
    val onClickListener: (position: Int) -> Unit,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return mDataList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = mDataList[index]
            // Selected and normal colours are both black, so the titles never change colour while
            // the pager scrolls. Only the indicator shows which tab is selected.
            setSelectedColor(ResourcesCompat.getColor(context.resources, R.color.black, context.theme))
            setNormalColor(ResourcesCompat.getColor(context.resources, R.color.black, context.theme))
            setOnClickListener {
                onClickListener.invoke(index)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return LinePagerIndicator(context).apply {
            // With a 28dp line height, rounded corners and 5dp offsets on both axes, the indicator
            // is drawn as a tall rounded block in brandBlue rather than a thin underline.
            lineHeight = 28.getDp()
            roundRadius = 10.getDp()
            yOffset = 5.getDp()
            xOffset = 5.getDp()
            setColors(ResourcesCompat.getColor(context.resources, R.color.brandBlue, context.theme))
        }
    }
}
