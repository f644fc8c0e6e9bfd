// Stand-in for MagicIndicator 1.7: what a MagicIndicator shows and forwards pager events to.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun notifyDataSetChanged()
}
