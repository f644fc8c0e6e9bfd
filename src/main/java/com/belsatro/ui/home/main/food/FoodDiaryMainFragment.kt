/*
 * Shows a month calendar for the food diary plus four meal slots for the chosen day, all driven by
 * the shared FoodDiaryViewModel. onViewCreated wires navigation, subscribes renderState and
 * handleEvent to the view model's state and event streams, sets up the calendar, then asks for
 * today's day. renderState keeps the month's entries and the selected date in fields that the
 * calendar's day binder reads, so any change to them is followed by notifyDateChanged on the
 * affected days. Tapping a meal slot opens EditDiaryFoodFragment, and an EntrySaved event reloads
 * the selected day.
 */
package com.belsatro.ui.home.main.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belsatro.R
import com.belsatro.databinding.FragmentDiaryRootCalendarBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.domain.model.common.NutritionKind
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.domain.model.diary.DiaryFoodModel
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.view.common.calendar.DayViewContainer
import com.belsatro.ui.view.common.calendar.MonthWeeksViewContainer
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.viewmodel.food.FoodDiaryEvent
import com.belsatro.viewmodel.food.FoodDiaryViewModel
import com.belsatro.viewmodel.food.FoodDiaryViewState
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date

class FoodDiaryMainFragment : BaseFragment<FragmentDiaryRootCalendarBinding>() {
    /**
     * Date last rendered as selected; the day binder compares against it to draw the highlight
     * circle. Null until the first state with selectedDay arrives.
     */
    private var selectedDate: LocalDate? = null

    private val viewModel: FoodDiaryViewModel by sharedViewModel()

    /**
     * Entries for the loaded month, searched by date in the day binder to choose each day's dot;
     * replaced as a whole whenever a state carries monthEntries.
     */
    private var foodDiaryEntries: List<DiaryFoodModel> = arrayListOf()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiaryRootCalendarBinding
        get() = { inflater, container, attach ->
            FragmentDiaryRootCalendarBinding.inflate(inflater, container, attach)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation
        binding.header.setOnArrowClickListener { navigator().popFragment() }

        // Share food diary
        binding.btnShareDiary.setSingleClickListener { navigator().pushFragment(FoodDiaryShareFragment()) }

        // Subscribe on the LiveData's from ViewModels
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // which matters because both callbacks touch binding.
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)

        // Calendar init
        initCalendarView()

        // Select current day for diary
        viewModel.selectDay(LocalDate.now())
    }

    private fun renderState(state: FoodDiaryViewState) {
        state.monthEntries?.let {
            // The old list is kept so that days which lost their entry are redrawn too. For
            // example, old dates {3rd, 5th} and new {5th, 7th} give the distinct set {3rd, 5th,
            // 7th}, each notified once.
            val previousEntries = foodDiaryEntries
            foodDiaryEntries = it
            // The days in the previous and the new list are redrawn so their severity dots update.
            (previousEntries + it).map { it.date }.distinct().forEach { binding.calendarView.notifyDateChanged(it) }
        }

        state.selectedDay?.let {
            // The selected day unpacks into its date and the list of meal entries for that date.
            val (date, diaryForDay) = it

            var breakfast: DayFoodModel? = null
            var lunch: DayFoodModel? = null
            var dinner: DayFoodModel? = null
            var snacks: DayFoodModel? = null

            // If two entries share a kind, the later one wins; kinds other than the four meals are
            // ignored.
            diaryForDay.forEach {
                when(it.kind) {
                    NutritionKind.NUTRITION_KIND_BREAKFAST -> breakfast = it
                    NutritionKind.NUTRITION_KIND_LUNCH -> lunch = it
                    NutritionKind.NUTRITION_KIND_DINNER -> dinner = it
                    NutritionKind.NUTRITION_KIND_SNACKS -> snacks = it
                    else -> {}
                }
            }

            // A meal without an entry shows UNDEFINED severity, and its click listener passes a
            // null model to the editor.
            binding.diaryBreakfast.setSymptomSeverityLevel(breakfast?.severity ?: SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED)
            setListener(binding.diaryBreakfast, NutritionKind.NUTRITION_KIND_BREAKFAST, date, breakfast)
            binding.diaryLunch.setSymptomSeverityLevel(lunch?.severity ?: SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED)
            setListener(binding.diaryLunch, NutritionKind.NUTRITION_KIND_LUNCH, date, lunch)
            binding.diaryDinner.setSymptomSeverityLevel(dinner?.severity ?: SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED)
            setListener(binding.diaryDinner, NutritionKind.NUTRITION_KIND_DINNER, date, dinner)
            binding.diarySnaks.setSymptomSeverityLevel(snacks?.severity ?: SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED)
            setListener(binding.diarySnaks, NutritionKind.NUTRITION_KIND_SNACKS, date, snacks)

            // Only when the date changes are the new and previous days redrawn, so the highlight
            // circle moves from the old day to the new one.
            if (selectedDate != date) {
                binding.calendarView.notifyDateChanged(date)
                selectedDate?.let { binding.calendarView.notifyDateChanged(it) }

                selectedDate = date
            }
        }

        // Every state sets the loader explicitly, so a state that is not loading always hides it.
        state.loading.let { isLoading ->
            if (isLoading) startLoading() else stopLoading()
        }
    }

    private fun handleEvent(event: FoodDiaryEvent) {
        when (event) {
            is FoodDiaryEvent.SavingError -> processError(event.e)
            is FoodDiaryEvent.Error -> processError(event.e)
            is FoodDiaryEvent.EntrySaved -> {
                // Falls back to today when no day has been rendered yet; selecting the day again
                // reloads it so the saved meal appears.
                val date = selectedDate ?: LocalDate.now()

                viewModel.selectDay(date)
            }
        }
    }

    private fun initCalendarView() {
        // month.month is 1-based, hence the minus one when indexing month_names. The date passed
        // on is the last cell of the first week row; with Monday-first weeks that row holds the
        // 1st, so its Sunday always falls in the same month, e.g. a month starting on a Wednesday
        // yields the 5th.
        binding.calendarView.monthScrollListener = { month ->
            val monthNames = resources.getStringArray(R.array.month_names)
            binding.tvMonth.text = """${monthNames[month.month - 1]} ${month.yearMonth.year}"""

            viewModel.selectMonth(month.weekDays.first().last().date)
        }

        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.tvDay.text = day.date.dayOfMonth.toString()

                val isThisMonth = day.owner == DayOwner.THIS_MONTH
                val currentDate = LocalDate.now()
                // Today counts as past, so today and earlier days of the shown month are black and
                // tappable, while future days and days of neighbouring months are grey.
                val isPast = day.date.isBefore(currentDate) || (day.date == currentDate)

                if (isPast && isThisMonth) container.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                else container.tvDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))

                // The listener is attached on every bind but ignores taps unless the day passed
                // the checks above.
                container.view.setOnClickListener {
                    if (isPast && isThisMonth) viewModel.selectDay(day.date)
                }

                if (day.owner == DayOwner.THIS_MONTH) {
                    if (day.date == selectedDate) container.view.setBackgroundResource(R.drawable.circle_shadow)
                    else container.view.background = null

                    // Linear search of the month's entries for each bound cell.
                    val entry = foodDiaryEntries.find { it.date == day.date }
                    if (entry != null) {
                        container.levelIndicator.visibility = View.VISIBLE
                        // An UNDEFINED maximal severity hides the dot even though an entry exists.
                        when (entry.maximalSeverity) {
                            SymptomsSeverity.SYMPTOMS_SEVERITY_HIGH -> container.levelIndicator.setBackgroundResource(R.drawable.circle_red)
                            SymptomsSeverity.SYMPTOMS_SEVERITY_MODERATE -> container.levelIndicator.setBackgroundResource(R.drawable.circle_orange)
                            SymptomsSeverity.SYMPTOMS_SEVERITY_LOW -> container.levelIndicator.setBackgroundResource(R.drawable.circle_yellow)
                            SymptomsSeverity.SYMPTOMS_SEVERITY_NONE -> container.levelIndicator.setBackgroundResource(R.drawable.circle_green)
                            SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED -> container.levelIndicator.visibility = View.GONE
                            else -> {}
                        }
                    } else {
                        container.levelIndicator.visibility = View.GONE
                    }
                } else {
                    // Cells of neighbouring months clear both background and dot, since a recycled
                    // container may still hold them from an earlier bind.
                    container.view.background = null
                    container.levelIndicator.visibility = View.GONE
                }
            }
        }

        // Bind monthly header
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthWeeksViewContainer> {
            override fun create(view: View) = MonthWeeksViewContainer(view)
            // Nothing is bound per month; the header keeps its inflated content.
            override fun bind(container: MonthWeeksViewContainer, month: CalendarMonth) { }
        }

        // Set calendar limits
        val startMonth = UserDataHolder.instance.requireUserProfile().registrationDate.let { it ?: Date() }.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().let { YearMonth.from(it) }
        val currentMonth = YearMonth.now()

        // The range runs from the registration month (today when registrationDate is null,
        // converted in the system time zone) to the current month, with weeks starting on Monday.
        binding.calendarView.setup(startMonth, currentMonth, DayOfWeek.MONDAY)

        // If the view is recreated while the fragment lives, selectedDate survives in the field,
        // so the calendar returns to that month instead of the current one.
        val visibleMonth = selectedDate?.let { YearMonth.from(it) } ?: currentMonth

        binding.calendarView.scrollToMonth(visibleMonth)
    }

    /**
     * Called again on each render of the selected day, so the listener captures that render's date
     * and model; the editor is shown as a dialog on the activity's fragment manager under the tag
     * "edit".
     */
    private fun setListener(view: View, kind: NutritionKind, date: LocalDate, model: DayFoodModel?) {
        view.setSingleClickListener {
            val fragment = EditDiaryFoodFragment.getInstance(kind, date, model)
            fragment.show(requireActivity().supportFragmentManager, "edit")
        }
    }
}
