package com.belsatro.ui.home.main.medication.pills.scheme

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The sending and receiving screens must use these same strings for the request key and the bundle
 * keys.
 */
const val schemeFragmentResult = "SCHEME_FRAGMENT_RESULT"
const val schemeFragmentResultScheme = "SCHEME_FRAGMENT_RESULT_SCHEME"
const val schemeFragmentResultTimes = "SCHEME_FRAGMENT_RESULT_TIMES"

/**
 * All three ViewPager2 callbacks are forwarded, so the indicator follows partial swipe offsets as
 * well as settled selection.
 */
fun bindIndicatorWithPager(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}
