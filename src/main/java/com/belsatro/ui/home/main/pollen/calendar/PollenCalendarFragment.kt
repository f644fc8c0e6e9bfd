/*
 * Shows a pollen calendar for a chosen city and allergen group. Tapping either selector label
 * opens a dialog that passes the choice to the view model. The view model's selected-city and
 * selected-group emitters update the labels and the cached selections, and each real change asks
 * for a new calendar. The calendar emitter stops the loading indicator and shows either the rows
 * or an empty-state label.
 */
package com.belsatro.ui.home.main.pollen.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belsatro.databinding.FragmentPollenCalendarBinding
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.calendar.PollenCalendarModel
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.pollen.allergen.DataPresentation
import com.belsatro.ui.home.main.pollen.allergen.PollenAllergenDialog
import com.belsatro.ui.home.main.pollen.calendar.adapter.PollenCalendarAdapter
import com.belsatro.ui.home.main.pollen.city.CitySelectDialog
import com.belsatro.viewmodel.pollen.PollenCalendarViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PollenCalendarFragment : BaseFragment<FragmentPollenCalendarBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPollenCalendarBinding =
        FragmentPollenCalendarBinding::inflate

    private val adapter = PollenCalendarAdapter()

    private val viewModel by lazy { getViewModel<PollenCalendarViewModel>() }

    /**
     * These cache the last city and group received from the emitters. updateCalendar sends a
     * request only when both are set.
     */
    private var selectedCity: CityModel? = null
    private var selectedAllergenGroup: AllergenModel.AllergenGroup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setOnArrowClickListener {
            navigator().popFragment()
        }

        binding.tvCitySelector.setOnClickListener {
            CitySelectDialog(
                onCitySelected = viewModel::citySelected
            ).show(childFragmentManager, null)
        }
        // The dialog lists groups only. Any selection that is not an AllergenGroup is ignored.
        binding.tvAllergenSelector.setOnClickListener {
            PollenAllergenDialog(
                dataPresentation = DataPresentation.GROUPS,
                onAllergenSelected = {
                    if (it is AllergenModel.AllergenGroup) {
                        viewModel.allergenGroupSelected(it)
                    }
                }
            ).show(childFragmentManager, null)
        }

        binding.rvPollenCalendar.adapter = adapter

        viewModel.selectedCityEmitter.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // A success carrying null data changes nothing.
                val data = it.asSuccess().data ?: return@observe

                // A repeated emission equal to the cached city is skipped, so the calendar is not
                // fetched again for the same selection.
                if (selectedCity != data) {
                    selectedCity = data
                    binding.tvCitySelector.text = data.name

                    updateCalendar()
                }
            } else {
                processError(it.asThrowable())
            }
        }

        viewModel.selectedAllergenGroupEmitter.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                val data = it.asSuccess().data ?: return@observe

                if (selectedAllergenGroup != data) {
                    selectedAllergenGroup = data
                    binding.tvAllergenSelector.text = selectedAllergenGroup?.name

                    updateCalendar()
                }
            } else {
                processError(it.asThrowable())
            }
        }

        // The loading indicator is stopped on both success and failure.
        viewModel.pollenCalendarEmitter.observe(viewLifecycleOwner) { outcome ->
            stopLoading()

            if (outcome.isSuccess()) {
                val calendarItems =
                    (outcome.asSuccess().data as PollenCalendarModel).rows

                // Exactly one of the list and the empty-state label is visible. For example, zero
                // rows shows only tvCalendarEmpty.
                binding.rvPollenCalendar.isVisible = calendarItems.isNotEmpty()
                binding.tvCalendarEmpty.isVisible = calendarItems.isEmpty()

                adapter.submitList(calendarItems)
            } else {
                // The retry action calls updateCalendar again with whatever city and group are
                // cached at that moment.
                processError(outcome.asThrowable()) { updateCalendar() }
            }
        }

        // This is called last, after every observer is attached.
        viewModel.loadData()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here to let the old RecyclerView
        // be released.
        binding.rvPollenCalendar.adapter = null
        super.onDestroyView()
    }

    private fun updateCalendar() {
        // The method returns silently until both selections are known, and no loading indicator is
        // started. For example, if the city arrives first nothing happens; the request goes out
        // when the group arrives.
        val city = selectedCity ?: return
        val allergenGroup = selectedAllergenGroup ?: return

        startLoading()

        viewModel.updateCalendar(city, allergenGroup)
    }
}
