/*
 * Drives the pollen monitoring screen from a view model shared with the host activity. Clicks on
 * the calendar, city and allergen labels go to the view model as flows, and it answers with states
 * and one-off events. Each state goes through renderState, which fills in the selectors, date
 * strip, pollen gauge, allergen icon, sources list and month markers. Events open the calendar
 * screen or a picker dialog, and the dialog sends its choice back to the view model. Two fields
 * remember the last rendered dates and level, so a repeated state neither resets the date
 * selection nor replays the gauge animation.
 */
package com.belsatro.ui.home.main.pollen.monitoring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belsatro.R
import com.belsatro.databinding.FragmentPollenMonitoringBinding
import com.belsatro.domain.model.allergen.pollen.AllergenTypeModel
import com.belsatro.domain.model.allergen.pollen.PollenLevelModel
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.pollen.allergen.DataPresentation
import com.belsatro.ui.home.main.pollen.allergen.PollenAllergenDialog
import com.belsatro.ui.home.main.pollen.calendar.PollenCalendarFragment
import com.belsatro.ui.home.main.pollen.city.CitySelectDialog
import com.belsatro.ui.home.main.pollen.monitoring.adapter.DateSelectorAdapter
import com.belsatro.ui.home.main.pollen.monitoring.adapter.SourcesAdapter
import com.belsatro.viewmodel.pollen.PollenMonitoringEvent
import com.belsatro.viewmodel.pollen.PollenMonitoringViewModel
import com.belsatro.viewmodel.pollen.PollenMonitoringViewState
import eightbitlab.com.blurview.RenderScriptBlur
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reactivecircus.flowbinding.android.view.clicks
import java.util.Date

class PollenMonitoringFragment : BaseFragment<FragmentPollenMonitoringBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPollenMonitoringBinding =
        FragmentPollenMonitoringBinding::inflate

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and outlives
     * this fragment's view.
     */
    private val viewModel: PollenMonitoringViewModel by sharedViewModel()

    /**
     * Built with the fragment, not the view, so it survives view recreation; each tapped date is
     * forwarded to the view model.
     */
    private val dateSelectorAdapter = DateSelectorAdapter { viewModel.dateSelected(it) }

    private val sourcesAdapter = SourcesAdapter()

    /**
     * Last dates list handed to the date adapter; renderState compares each new state against it
     * to skip resubmitting an equal list.
     */
    var dates: List<Date>? = null

    /**
     * Last level drawn by renderPollenLevel, which reads it before overwriting it to decide
     * whether the gauge animates.
     */
    var pollenLevel: PollenLevelModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnArrowClickListener { navigator().popFragment() }

        binding.rvDateSelector.adapter = dateSelectorAdapter
        binding.rvSources.adapter = sourcesAdapter

        // Blurs the content of pollenMonitoringContainer behind the level text; auto update
        // redraws the blur as that content changes, and the window background fills the frame
        // before each blur pass.
        binding.pollenLevelTextIndicator.setupWith(binding.pollenMonitoringContainer)
            .setFrameClearDrawable(requireActivity().window.decorView.background)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(5f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)

        // The three click flows are handed over once per view; the navigation they lead to comes
        // back through event.
        with(viewModel) {
            openCalendar(binding.tvOpenCalendar.clicks())
            selectCity(binding.tvCitySelector.clicks())
            selectAllergen(binding.tvAllergenSelector.clicks())

            // Both observers are bound to the view lifecycle, so they stop when the view is
            // destroyed and are added again with the next view.
            state.observe(viewLifecycleOwner, ::renderState)
            event.observe(viewLifecycleOwner, ::handleEvent)
        }
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they are detached here to drop their hold on the old
        // RecyclerViews.
        binding.rvDateSelector.adapter = null
        binding.rvSources.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: PollenMonitoringViewState) {
        with(state) {
            // A null city or allergen puts the placeholder string back, so clearing a selection
            // also resets its label.
            selectedCity?.let {
                binding.tvCitySelector.text = it.name
            } ?: binding.tvCitySelector.setText(R.string.pollen_city)
            selectedAllergen?.let {
                binding.tvAllergenSelector.text = it.name
            } ?: binding.tvAllergenSelector.setText(R.string.pollen_allergen)
            // Inside with(state) the bare name dates would mean state.dates, hence the explicit
            // receiver. Lists compare by content, so an equal list emitted again leaves the
            // adapter and the chosen date untouched.
            if (this@PollenMonitoringFragment.dates != state.dates) {
                this@PollenMonitoringFragment.dates = state.dates
                dateSelectorAdapter.submitList(state.dates)
                // A new date list moves the highlight back to the first entry.
                dateSelectorAdapter.selectedPosition = 0
            }
            // This is state.pollenLevel, because the with receiver shadows the field of the same
            // name.
            renderPollenLevel(pollenLevel)
            // With no allergen, or an allergen with no type, the icon keeps whatever the last
            // render set.
            selectedAllergen?.allergenType?.let { renderAllergenType(it) }
            sourcesAdapter.submitList(sources)
            // A null calendar or null months hides the panel, but an empty list leaves the panel as
            // the previous render set it.
            calendar?.months?.let { months ->
                // A month marker is shown when that month is anywhere in the list
                if (months.isNotEmpty()) {
                    // For months numbered 4 and 5, only the April and May markers show; the other
                    // five turn invisible but keep their layout space.
                    val numbers = months.map { it.number }
                    binding.pollenData.root.isVisible = true
                    // Months are compared as Byte numbers; only 3 to 9 have markers.
                    binding.pollenData.ivMarch.isInvisible = 3.toByte() !in numbers
                    binding.pollenData.ivApril.isInvisible = 4.toByte() !in numbers
                    binding.pollenData.ivMay.isInvisible = 5.toByte() !in numbers
                    binding.pollenData.ivJune.isInvisible = 6.toByte() !in numbers
                    binding.pollenData.ivJuly.isInvisible = 7.toByte() !in numbers
                    binding.pollenData.ivAugust.isInvisible = 8.toByte() !in numbers
                    binding.pollenData.ivSeptember.isInvisible = 9.toByte() !in numbers
                }
            } ?: run { binding.pollenData.root.isVisible = false }
        }
    }

    private fun handleEvent(event: PollenMonitoringEvent) {
        when (event) {
            // The calendar is pushed as a full screen through the navigator, while the city and
            // allergen pickers are dialogs whose choice goes straight back to the view model.
            PollenMonitoringEvent.OpenCalendar -> navigator().pushFragment(PollenCalendarFragment())
            PollenMonitoringEvent.SelectAllergen -> {
                // Shown in the child fragment manager with no tag, and a new dialog instance is
                // built for each event.
                PollenAllergenDialog(DataPresentation.GROUPS_AND_ITEMS) {
                    viewModel.allergenSelected(it)
                }.show(childFragmentManager, null)
            }
            PollenMonitoringEvent.SelectCity -> {
                CitySelectDialog {
                    viewModel.citySelected(it)
                }.show(childFragmentManager, null)
            }
            is PollenMonitoringEvent.Error -> processError(event.e)
        }
    }

    private fun renderPollenLevel(pollenLevel: PollenLevelModel?) {
        if (pollenLevel != null) {
            // Compared before the field is updated at the end. Going from LOW to MEDIUM animates
            // the gauge to 50, while MEDIUM rendered again just sets 50, and the first level after
            // a null one also animates.
            val shouldAnimate = this.pollenLevel != pollenLevel
            binding.pollenLevelProgressIndicator.isVisible = true
            binding.tvNoPollenData.isInvisible = true

            // Each level maps to a gauge percent in steps of 25, from 0 for NONE to 100 for
            // VERY_HIGH, along with its own label and gradient.
            when (pollenLevel) {
                PollenLevelModel.NONE -> {
                    binding.tvPollenLevel.setText(R.string.pollen_monitoring_level_no)
                    binding.pollenLevelColorIndicator.setBackgroundResource(R.drawable.bg_gradient_blue)
                    drawLevel(0, shouldAnimate)
                }
                PollenLevelModel.LOW -> {
                    binding.tvPollenLevel.setText(R.string.pollen_monitoring_level_low)
                    binding.pollenLevelColorIndicator.setBackgroundResource(R.drawable.bg_gradient_green)
                    drawLevel(25, shouldAnimate)
                }
                PollenLevelModel.MEDIUM -> {
                    binding.tvPollenLevel.setText(R.string.pollen_monitoring_level_middle)
                    binding.pollenLevelColorIndicator.setBackgroundResource(R.drawable.bg_gradient_yellow)
                    drawLevel(50, shouldAnimate)
                }
                PollenLevelModel.HIGH -> {
                    binding.tvPollenLevel.setText(R.string.pollen_monitoring_level_hard)
                    binding.pollenLevelColorIndicator.setBackgroundResource(R.drawable.bg_gradient_orange)
                    drawLevel(75, shouldAnimate)
                }
                PollenLevelModel.VERY_HIGH -> {
                    binding.tvPollenLevel.setText(R.string.pollen_monitoring_level_very_hard)
                    binding.pollenLevelColorIndicator.setBackgroundResource(R.drawable.bg_gradient_red)
                    drawLevel(100, shouldAnimate)
                }
            }

            binding.ivAllergenType.isVisible = true
        } else {
            // Without a level the gauge and icon turn invisible but keep their space, and the
            // no-data text takes over with the same blue styling and label as NONE.
            binding.ivAllergenType.isInvisible = true
            binding.pollenLevelProgressIndicator.isInvisible = true
            binding.tvNoPollenData.isVisible = true
            binding.pollenLevelColorIndicator.setBackgroundResource(R.drawable.bg_gradient_blue)
            binding.tvPollenLevel.setText(R.string.pollen_monitoring_level_no)
        }
        this.pollenLevel = pollenLevel
    }

    /**
     * Animates to the percent only when the level changed; otherwise the gauge is set there
     * directly.
     */
    private fun drawLevel(value: Int, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            binding.pollenLevelProgressIndicator.setPercentWithAnimation(value)
        } else {
            binding.pollenLevelProgressIndicator.setPercent(value)
        }
    }

    /**
     * Sets the icon for TREE, WEED or GRASS; whether the icon is visible is decided separately in
     * renderPollenLevel.
     */
    private fun renderAllergenType(allergenTypeModel: AllergenTypeModel) {
        when (allergenTypeModel) {
            AllergenTypeModel.TREE -> binding.ivAllergenType.setImageResource(R.drawable.ic_tree)
            AllergenTypeModel.WEED -> binding.ivAllergenType.setImageResource(R.drawable.ic_weed)
            AllergenTypeModel.GRASS -> binding.ivAllergenType.setImageResource(R.drawable.ic_grass)
        }
    }
}
