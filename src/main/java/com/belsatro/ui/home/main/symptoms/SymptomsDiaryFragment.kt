/*
 * Shows a calendar of symptom diary days, each marked with a coloured dot for its highest
 * severity, and lists the entries of the picked day below it. The fragment writes the shown month
 * and the picked day into two state flows that the view model reads. The view model answers with
 * view states, which renderState stores and uses to redraw the affected calendar cells and fill
 * the list. It also sends events for adding an entry or reporting an error. The day binder reads
 * symptomsDiaryEntries and selectedDate, so both must be updated before any cell is notified.
 */
package com.belsatro.ui.home.main.symptoms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belsatro.R
import com.belsatro.databinding.FragmentSymptomsDiaryBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.symptoms.SymptomsDayEntriesModel
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.symptoms.entries.EntryDiffUtilCallback
import com.belsatro.ui.home.main.symptoms.entries.EntryItem
import com.belsatro.ui.home.main.symptoms.entries.entryWithPhotoDelegate
import com.belsatro.ui.home.main.symptoms.entries.simpleEntryDelegate
import com.belsatro.ui.view.common.calendar.DayViewContainer
import com.belsatro.ui.view.common.calendar.MonthWeeksViewContainer
import com.belsatro.viewmodel.symptoms.SymptomsDiaryEvent
import com.belsatro.viewmodel.symptoms.SymptomsDiaryViewModel
import com.belsatro.viewmodel.symptoms.SymptomsDiaryViewState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

class SymptomsDiaryFragment : BaseFragment<FragmentSymptomsDiaryBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSymptomsDiaryBinding
        get() = FragmentSymptomsDiaryBinding::inflate

    private val viewModel by viewModel<SymptomsDiaryViewModel>()

    /**
     * Month entries from the last state that carried them, read by the day binder for each cell's
     * dot; empty until such a state arrives.
     */
    private var symptomsDiaryEntries: List<SymptomsDayEntriesModel> = listOf()

    private lateinit var entriesAdapter: AsyncListDifferDelegationAdapter<EntryItem>

    /**
     * Day last drawn as selected, null until the first state with a selectedDay; handleEvent and
     * openEntry need it to know which day to open.
     */
    private var selectedDate: LocalDate? = null

    /**
     * Both flows start at today, so the view model has a month and a day to load before the user
     * scrolls or taps.
     */
    private val selectMonthFlow = MutableStateFlow<LocalDate>(LocalDate.now())
    private val selectDayFlow = MutableStateFlow<LocalDate>(LocalDate.now())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both delegates call openEntry with the entry id when clicked; the diff callback lets
        // setItems update only the rows that changed.
        entriesAdapter = AsyncListDifferDelegationAdapter(
            EntryDiffUtilCallback(), simpleEntryDelegate(::openEntry), entryWithPhotoDelegate(::openEntry)
        )

        binding.header.setOnArrowClickListener {
            navigator().popFragment()
        }

        binding.rvPhotos.adapter = entriesAdapter

        // The flows themselves are handed over, so later writes to their values reach the view
        // model without further calls.
        viewModel.selectMonth(selectMonthFlow)
        viewModel.selectDay(selectDayFlow)

        // Button clicks go to the view model, which answers with an AddEntry event that
        // handleEvent turns into navigation.
        viewModel.addEntry(binding.btnAddPhoto.clicks())

        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)

        initCalendarView()
    }

    override fun onDestroyView() {
        // entriesAdapter is a fragment field that outlives the view; clearing it drops the link
        // between the adapter and the destroyed RecyclerView.
        binding.rvPhotos.adapter = null
        super.onDestroyView()
    }

    private fun renderState(
        state: SymptomsDiaryViewState
    ) {

        // The list is stored before the cells are redrawn, because bind() reads
        // symptomsDiaryEntries to pick each day's indicator colour. Days of the previous list are
        // redrawn too, so a day left without entries loses its dot.
        state.monthEntries?.let {
            val previousEntries = symptomsDiaryEntries
            symptomsDiaryEntries = it
            // Example: if the old list held the 3rd and 7th and the new one holds the 7th and 9th,
            // the 3rd, 7th (twice) and 9th are redrawn, so the 3rd loses its dot.
            for (entry in previousEntries + it) {
                binding.calendarView.notifyDateChanged(entry.date)
            }
        }

        state.selectedDay?.let {
            val selectedDay = it.first
            val simpleEntries = it.second

            // An entry becomes a photo item only when its first photo URL is non-blank; entries
            // with no photos or a blank first URL show their time instead.
            val entryItems = simpleEntries.map { entryModel ->
                val photoUrl = entryModel.photos.firstOrNull()
                if (!photoUrl.isNullOrBlank()) EntryItem.EntryWithPhotoItem(entryModel.id, photoUrl)
                else EntryItem.SimpleEntryItem(entryModel.id, entryModel.time)
            }

            // Old and new selected cells are both notified so the background moves; they are
            // rebound on the next layout pass, by which time selectedDate already holds the new
            // day.
            if (selectedDay != selectedDate) {
                binding.calendarView.notifyDateChanged(selectedDay)
                selectedDate?.let {pickedDate ->
                    binding.calendarView.notifyDateChanged(pickedDate)
                }
                selectedDate = selectedDay
            }

            // On an empty day the adapter keeps its old items but the list is hidden behind the
            // empty message.
            if (entryItems.isNotEmpty()) {
                binding.emptyMessage.visibility = View.GONE
                binding.rvPhotos.visibility = View.VISIBLE
                entriesAdapter.setItems(entryItems)
            }
            else {
                binding.emptyMessage.visibility = View.VISIBLE
                binding.rvPhotos.visibility = View.GONE
            }

            // A day takes at most five entries: with five or more the add button is disabled.
            binding.btnAddPhoto.isEnabled = simpleEntries.size < 5
        }

        if (state.loading) startLoading() else stopLoading()
    }

    private fun handleEvent(event: SymptomsDiaryEvent) {
        // An AddEntry event that arrives before any day has been selected is ignored.
        if (event == SymptomsDiaryEvent.AddEntry) {
            selectedDate?.let {
                navigator().pushFragment(SymptomsNewEntryFragment.newInstance(it))
            }
        }
        else if (event is SymptomsDiaryEvent.Error) {
            // A failed month or day load is asked for again; the selection flows hold the same
            // values, so each is handed on once more as a one-value flow.
            processError(event.e) {
                viewModel.selectMonth(flowOf(selectMonthFlow.value))
                viewModel.selectDay(flowOf(selectDayFlow.value))
            }
        }
    }

    private fun initCalendarView() {
        // Month numbers run from 1, hence the index month - 1. The first week row always contains
        // the 1st, so its last day lies in the shown month. Example: if the 1st is a Wednesday,
        // the row runs Monday to Sunday the 5th, and the 5th is sent.
        binding.calendarView.monthScrollListener = { calendarMonth ->
            val monthNames = resources.getStringArray(R.array.month_names)
            binding.tvMonth.text = "${monthNames[calendarMonth.month - 1]} ${calendarMonth.yearMonth.year}"

            selectMonthFlow.value = calendarMonth.weekDays.first().last().date
        }

        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {

            override fun create(view: View): DayViewContainer {
                return DayViewContainer(view)
            }

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.tvDay.text = day.date.dayOfMonth.toString()

                // Only days of the shown month up to today can be selected
                val today = LocalDate.now()
                // Today counts as selectable; cells from neighbouring months and future days are
                // drawn grey and their clicks do nothing.
                val isPastDay: Boolean = (day.owner == DayOwner.THIS_MONTH)
                        && (day.date.isBefore(today) || day.date == today)

                if (isPastDay) {
                    container.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }
                else {
                    container.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                }

                container.view.setOnClickListener {
                    if (isPastDay) {
                        selectDayFlow.value = day.date
                    }
                }

                // Only cells of the shown month show a selection background and severity
                // indicator. Other cells have both cleared.
                if (day.owner == DayOwner.THIS_MONTH) {
                    val isSelected: Boolean = day.date == selectedDate
                    if (isSelected) container.view.setBackgroundResource(R.drawable.circle_shadow)
                    else container.view.background = null

                    // Only the first model with a matching date is used if several share a day.
                    val dayEntries = symptomsDiaryEntries.firstOrNull { it.date == day.date }

                    if (dayEntries != null) {
                        container.levelIndicator.visibility = View.VISIBLE
                        // An undefined severity hides the dot, the same as a day with no entries.
                        when(dayEntries.getMaximalSeverity()) {
                            SymptomsSeverity.SYMPTOMS_SEVERITY_HIGH -> {
                                container.levelIndicator.setBackgroundResource(R.drawable.circle_red)
                            }
                            SymptomsSeverity.SYMPTOMS_SEVERITY_MODERATE -> {
                                container.levelIndicator.setBackgroundResource(R.drawable.circle_orange)
                            }
                            SymptomsSeverity.SYMPTOMS_SEVERITY_LOW -> {
                                container.levelIndicator.setBackgroundResource(R.drawable.circle_yellow)
                            }
                            SymptomsSeverity.SYMPTOMS_SEVERITY_NONE -> {
                                container.levelIndicator.setBackgroundResource(R.drawable.circle_green)
                            }
                            SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED -> {
                                container.levelIndicator.visibility = View.GONE
                            }
                        }
                    }
                    else {
                        container.levelIndicator.visibility = View.GONE
                    }
                } else {
                    container.view.background = null
                    container.levelIndicator.visibility = View.GONE
                }
            }
        }

        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthWeeksViewContainer> {
            override fun create(view: View): MonthWeeksViewContainer {
                return MonthWeeksViewContainer(view)
            }

            // The header has nothing month-specific to bind; the month title is written to tvMonth
            // by the scroll listener.
            override fun bind(container: MonthWeeksViewContainer, month: CalendarMonth) {
            }

        }

        val userProfile = UserDataHolder.getInstance().requireUserProfile()

        // The registration date is read in the device time zone; without one, the calendar starts
        // and ends at the current month.
        val startDate = userProfile.registrationDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
            ?: Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        val startMonth = YearMonth.from(startDate)
        val endMonth = YearMonth.now()

        binding.calendarView.setup(startMonth, endMonth, DayOfWeek.MONDAY)
        // selectedDate is a fragment field and survives view recreation, so a rebuilt view reopens
        // on the selected day's month; otherwise it opens on the current month.
        binding.calendarView.scrollToMonth(selectedDate?.let { YearMonth.from(it) } ?: endMonth)
    }

    fun openEntry(id: Int) {
        // With no selected day, a click on an entry does nothing.
        selectedDate?.let { navigator().pushFragment(SymptomsViewEntryFragment.newInstance(it, id)) }
    }
}
