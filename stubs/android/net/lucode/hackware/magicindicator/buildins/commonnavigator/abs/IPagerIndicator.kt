// Stand-in for MagicIndicator 1.7: the selection mark of a CommonNavigator (implemented by a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.Rect

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)

    /** The bounds of every title, in the navigator's coordinates, after each layout. */
    fun onPositionDataProvide(titleBounds: List<Rect>)
}
