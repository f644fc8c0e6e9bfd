/*
 * Lets the user pick one day or a date range on a calendar and share the food diary for that
 * selection as a PDF. Tapping a day updates startDate/endDate, rebinds every calendar cell so the
 * range is redrawn, and refreshes the share button's label and visibility. The button asks the
 * view model to share the selection; its state toggles the loading indicator, and its events
 * either start an ACTION_SEND chooser for the returned file or report an error with a retry. The
 * rounded start/end cap drawables get their corner radii only after the calendar has been laid
 * out.
 */
package com.belsatro.ui.home.main.food

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.belsatro.R
import com.belsatro.databinding.FragmentDiaryShareBinding
import com.belsatro.databinding.ShareDaySymptomsViewBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.view.common.calendar.MonthNameViewContainer
import com.belsatro.utils.extensions.showToast
import com.belsatro.viewmodel.food.FoodDiaryShareEvent
import com.belsatro.viewmodel.food.FoodDiaryShareViewModel
import com.belsatro.viewmodel.food.FoodDiaryShareViewState
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class FoodDiaryShareFragment: BaseFragment<FragmentDiaryShareBinding>() {
    private val viewModel: FoodDiaryShareViewModel by lazy {
        getViewModel()
    }

    /**
     * Selection state: a lone startDate is a single day, and endDate is only ever set to a date
     * strictly after startDate, so any range is ordered.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Captured once when the fragment is created and used only to mark the current day's cell.
     */
    private val today = LocalDate.now()

    /**
     * Lazy because requireActivity needs the fragment attached; the same instance becomes the
     * background of whichever cell is the range start, and its radii are set in initCalendarView.
     */
    private val startBackground by lazy {
        ContextCompat.getDrawable(requireActivity(), R.drawable.bg_day_continuous_selected_start) as GradientDrawable
    }
    private val endBackground by lazy {
        ContextCompat.getDrawable(requireActivity(), R.drawable.bg_day_continuous_selected_end) as GradientDrawable
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiaryShareBinding
        get() = FragmentDiaryShareBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnArrowClickListener { navigator().popFragment() }
        initCalendarView()

        binding.btnShareDiary.setOnClickListener {
            // When only one day is picked, endDate is passed as null.
            startDate?.let { viewModel.shareDiary(it, endDate) }
        }

        // Tied to the view lifecycle so observers are dropped when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun renderState(state: FoodDiaryShareViewState) {
        if (state.loading) startLoading() else stopLoading()
    }

    private fun handleEvent(event: FoodDiaryShareEvent) {
        when (event) {
            is FoodDiaryShareEvent.ShareDiary -> {
                // Any exception, such as getUriForFile rejecting the file or startActivity
                // failing, ends in the same error toast instead of a crash.
                runCatching {
                    val activity = requireActivity()
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/pdf"
                        // The authority must match a FileProvider whose paths include event.file,
                        // or getUriForFile throws, and the failure shows an error toast.
                        val uri = FileProvider.getUriForFile(requireContext(), "com.belsatro.provider", event.file)

                        /* Send PDF as a stream through intent */
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Assigning replaces all flags; this one lets the receiving app read the
                        // content URI.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    /* Choose app to send PDF via */
                    if (activity.packageManager.resolveActivity(intent, 0) != null) {
                        activity.startActivity(Intent.createChooser(intent, "Передать"))
                    } else {
                        showToast("Ошибка")
                    }
                }.onFailure { showToast("Ошибка") }
            }
            is FoodDiaryShareEvent.Error -> {
                processError(event.e) {
                    // Re-runs the button's click handler, so the retry shares whatever range is
                    // selected at that moment.
                    binding.btnShareDiary.performClick()
                }
            }
        }
    }

    private fun initCalendarView() {
        // Posted so the view has been measured; the width is split into seven day columns and
        // halved, e.g. width 700 gives radius 50 px (integer division).
        binding.calendarView.post {
            val cellRadius = binding.calendarView.width / 7 / 2

            // Radii are x/y pairs for top-left, top-right, bottom-right, bottom-left, so the start
            // cap is rounded on the left and the end cap on the right.
            startBackground.cornerRadii = floatArrayOf(
                cellRadius.toFloat(), cellRadius.toFloat(),
                0f, 0f,
                0f, 0f,
                cellRadius.toFloat(), cellRadius.toFloat()
            )
            endBackground.cornerRadii = floatArrayOf(
                0f, 0f,
                cellRadius.toFloat(), cellRadius.toFloat(),
                cellRadius.toFloat(), cellRadius.toFloat(),
                0f, 0f
            )
        }

        // The calendar starts at the user's registration month, or the current month if no
        // registration date is stored.
        val user = UserDataHolder.instance.requireUserProfile()
        val startYearMonth = YearMonth.from(
            (user.registrationDate ?: Date()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        )
        val currentMonth = YearMonth.now()
        
        binding.calendarView.setup(startYearMonth, currentMonth, DayOfWeek.MONDAY)
        binding.calendarView.scrollToMonth(currentMonth)

        binding.calendarView.dayBinder = object : DayBinder<SharedDayViewContainer> {
            override fun bind(container: SharedDayViewContainer, day: CalendarDay) {
                // With start 5th and no end, tapping the 9th sets end; tapping the 5th does
                // nothing; tapping the 3rd restarts at the 3rd. Once a range exists, any tap
                // starts a new single-day selection.
                container.view.setOnClickListener {
                    val date = day.date
                    val selectedStart = startDate
                    if (selectedStart != null) {
                        if (date >= selectedStart && endDate == null) {
                            if (date != selectedStart) {
                                endDate = date
                            }
                        } else {
                            startDate = date
                            endDate = null
                        }
                    } else {
                        startDate = date
                    }
                    // Rebinds all cells, since one tap can change the look of many days.
                    binding.calendarView.notifyCalendarChanged()
                    bindSummaryViews()
                }

                val textView = container.tvDay

                // Containers are reused between days, so text and background are cleared before
                // binding.
                textView.text = null
                textView.background = null
                val start = startDate
                val end = endDate
                if (day.owner == DayOwner.THIS_MONTH) {
                    textView.text = day.day.toString()
                    // Branch order matters: a start with no end is drawn as a single circle, and
                    // today's marker only shows when the day is not part of the selection.
                    when {
                        start == day.date && end == null -> {
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            textView.setBackgroundResource(R.drawable.bg_day_single_selected)
                        }
                        start == day.date -> {
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            textView.background = startBackground
                        }
                        start != null && end != null && day.date > start && day.date < end -> {
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            textView.setBackgroundResource(R.drawable.bg_day_continuous_selected_middle)
                        }
                        end == day.date -> {
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            textView.background = endBackground
                        }
                        day.date == today -> {
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                            textView.setBackgroundResource(R.drawable.circle_shadow)
                        }
                        else -> textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    }
                } else {
                    // Leading and trailing days of neighbouring months stay unlabelled, but their
                    // cells are shaded so a range that crosses months looks continuous.
                    if (day.owner == DayOwner.PREVIOUS_MONTH && start != null && end != null && isInDateBetween(day.date, start, end)) {
                        textView.setBackgroundResource(R.drawable.bg_day_continuous_selected_middle)
                    } else if (day.owner == DayOwner.NEXT_MONTH && start != null && end != null && isOutDateBetween(
                            day.date,
                            start,
                            end
                        )
                    ) {
                        textView.setBackgroundResource(R.drawable.bg_day_continuous_selected_middle)
                    }
                }
            }

            override fun create(view: View) = SharedDayViewContainer(view)
        }

        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthNameViewContainer> {
            override fun create(view: View) = MonthNameViewContainer(view)
            override fun bind(container: MonthNameViewContainer, month: CalendarMonth) {
                val monthNameArray = resources.getStringArray(R.array.month_names)
                // month.month is 1-based, hence the minus one.
                container.tvMonth.text = monthNameArray[month.month - 1] + " " + month.yearMonth.year
            }
        }

        bindSummaryViews()
    }

    class SharedDayViewContainer(view: View) : ViewContainer(view) {
        private val binding = ShareDaySymptomsViewBinding.bind(view)
        val tvDay = binding.tvDay
    }

    /* Whether a leading day of the previous month falls inside a range spanning several months */
    private fun isInDateBetween(inDate: LocalDate, start: LocalDate, end: LocalDate): Boolean {
        // A range inside a single month never shades another month's grid.
        if (start.yearMonth == end.yearMonth) return false
        // The leading day lies in the start month, and the range continues into a later month, so
        // it is inside if it is on or after the start.
        if (inDate.yearMonth == start.yearMonth) return inDate >= start

        // Otherwise it is inside only if the displayed month's first day is after start and no
        // later than end; e.g. start Jan 20, end Mar 10, Feb 27 in March's grid gives Mar 1, so
        // true.
        val firstDate = inDate.plusMonths(1).yearMonth.atDay(1)
        return firstDate >= start && firstDate <= end && start != firstDate
    }

    /* Whether a trailing day of the next month falls inside a range spanning several months */
    private fun isOutDateBetween(outDate: LocalDate, start: LocalDate, end: LocalDate): Boolean {
        if (start.yearMonth == end.yearMonth) return false
        // The trailing day lies in the end month, and the range began in an earlier month, so it
        // is inside if it is on or before the end.
        if (outDate.yearMonth == end.yearMonth) return outDate <= end

        // Otherwise it is inside only if the displayed month's last day is on or after start and
        // before end; e.g. start Jan 20, end Mar 10, Mar 3 shown in January's grid gives Jan 31,
        // so true.
        val lastDate = outDate.minusMonths(1).yearMonth.atEndOfMonth()
        return  lastDate >= start && lastDate <= end && end != lastDate
    }

    private fun bindSummaryViews() {
        var text = ""
        startDate?.let {
            // Uses the default locale's month names, giving a label such as "05 March - 12 March",
            // or just the start date for a single day.
            text = it.format(DateTimeFormatter.ofPattern("dd MMMM"))

            endDate?.let {
                text += " - ${it.format(DateTimeFormatter.ofPattern("dd MMMM"))}"
            }
        }

        binding.btnShareDiary.text = text
        // The button is hidden until a start date exists, which keeps the click handler from being
        // used with no selection.
        binding.btnShareDiary.isVisible = startDate != null
    }
}
