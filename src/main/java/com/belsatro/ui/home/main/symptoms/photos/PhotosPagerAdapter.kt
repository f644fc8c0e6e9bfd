/*
 * Builds one SymptomsPhotoFragment per string in items for a ViewPager2. The page count is
 * items.size, and position indexes items directly.
 */
package com.belsatro.ui.home.main.symptoms.photos

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PhotosPagerAdapter(
    fragment: Fragment,
    val items: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        SymptomsPhotoFragment.newInstance(items[position])
}
