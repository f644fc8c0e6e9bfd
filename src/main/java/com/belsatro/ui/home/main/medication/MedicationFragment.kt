/*
 * Hosts two tabs, pill taking and ASIT, in a ViewPager2 with tab titles supplied by
 * TabLayoutMediator. One list of title-to-factory pairs drives both the pages and their labels, so
 * the list order fixes tab order. Swiping is turned off, so pages change only through the tabs.
 * newInstance stores a flag in the arguments, and onViewCreated reads it after the adapter is set
 * to decide whether to open the ASIT page.
 */
package com.belsatro.ui.home.main.medication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belsatro.R
import com.belsatro.databinding.FragmentMedicationBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.asit.ASITFragment
import com.belsatro.ui.home.main.medication.pills.TakingPillsFragment
import com.google.android.material.tabs.TabLayoutMediator

class MedicationFragment : BaseFragment<FragmentMedicationBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMedicationBinding
        get() = FragmentMedicationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Factories rather than ready-made fragments let FragmentStateAdapter get a fresh instance
        // each time it creates a page, including after it has destroyed an earlier one.
        val fragments = listOf<Pair<String, () -> BaseFragment<out ViewBinding>>>(
            getString(R.string.medication_tab_pills) to { TakingPillsFragment() },
            getString(R.string.medication_tab_asit) to { ASITFragment() },
        )
        binding.header.setOnArrowClickListener { navigator().popFragment() }
        binding.fragmentsPager.isUserInputEnabled = false
        binding.fragmentsPager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle,
        ) {

            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): BaseFragment<out ViewBinding> =
                fragments[position].second.invoke()
        }
        // attach must come after the pager's adapter is set, because TabLayoutMediator throws if
        // the ViewPager2 has no adapter when attached.
        TabLayoutMediator(binding.tabLayout, binding.fragmentsPager) { tab, position ->
            tab.text = fragments[position].first
        }.attach()
        // The comparison with true also covers missing arguments. Index 1 is the ASIT entry in the
        // list above, so reordering the list means changing this index too.
        if (arguments?.getBoolean(OPEN_ASIT_TAB) == true) {
            binding.fragmentsPager.setCurrentItem(1)
        }
    }

    companion object {
        private const val OPEN_ASIT_TAB = "key_open_asit_tab"

        fun newInstance(openASITTab: Boolean = false): MedicationFragment =
            MedicationFragment().apply {
                arguments = bundleOf(OPEN_ASIT_TAB to openASITTab)
            }
    }
}
