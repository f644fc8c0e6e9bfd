/*
 * Lets the user pick a single day or a date range on a calendar and share the symptoms diary for
 * it as a PDF. Tapping days changes the startDate and endDate fields, then redraws every cell and
 * the share button's label. The share button hands the range to the view model. Its ShareDiary
 * event comes back with a file, which is sent through a system chooser. The calendar runs from the
 * user's registration month to the current month.
 */
package com.belsatro.ui.home.main.symptoms

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.belsatro.R
import com.belsatro.databinding.FragmentDiaryShareBinding
import com.belsatro.databinding.ShareDaySymptomsViewBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.view.common.calendar.MonthNameViewContainer
import com.belsatro.utils.extensions.showToast
import com.belsatro.viewmodel.symptoms.SymptomsDiaryShareEvent
import com.belsatro.viewmodel.symptoms.SymptomsDiaryShareViewModel
import com.belsatro.viewmodel.symptoms.SymptomsDiaryShareViewState
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Фрагмент "Отправить дневник".
 */

class SymptomsDiaryShareFragment : BaseFragment<FragmentDiaryShareBinding>() {

    /**
     * Resolved lazily through Koin on first use. Its state and event streams are observed in
     * onViewCreated.
     */
    private val viewModel: SymptomsDiaryShareViewModel by lazy { getViewModel() }

    /**
     * Fixed when the fragment instance is created; it marks today's cell when that day is not part
     * of the selection.
     */
    private val today = LocalDate.now()

    /**
     * Cast to GradientDrawable so initCalendarView can round only its left corners once the cell
     * width is known. The one instance is reused for every range-start cell.
     */
    private val startBackground by lazy {
        ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.bg_day_continuous_selected_start
        ) as GradientDrawable
    }

    /**
     * Counterpart of startBackground with only the right corners rounded, used for the range-end
     * cell.
     */
    private val endBackground by lazy {
        ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.bg_day_continuous_selected_end
        ) as GradientDrawable
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiaryShareBinding =
        FragmentDiaryShareBinding::inflate

    /**
     * Selection state, changed only by the day click listener. A null startDate means nothing is
     * chosen. A startDate with a null endDate means a single day.
     */
    private var startDate: LocalDate? = null

    private var endDate: LocalDate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnArrowClickListener { navigator().popFragment() }
        initCalendarView()
        binding.btnShareDiary.setOnClickListener {
            // Does nothing until a start day exists. A null endDate is passed through, so one day
            // can be shared on its own.
            startDate?.let { viewModel.shareDiary(it, endDate) }
        }
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun renderState(state: SymptomsDiaryShareViewState) {
        if (state.loading) startLoading() else stopLoading()
    }

    private fun handleEvent(event: SymptomsDiaryShareEvent) {
        when (event) {
            is SymptomsDiaryShareEvent.Error ->
                processError(event.e) { binding.btnShareDiary.performClick() }

            is SymptomsDiaryShareEvent.ShareDiary -> try {
                val activity = requireActivity()

                // The file goes out as a content URI from FileProvider with this authority. The
                // read-permission flag lets the receiving app open it.
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            requireContext(),
                            "com.belsatro.provider",
                            event.file
                        )
                    )
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                // Checks that some installed app accepts ACTION_SEND for a PDF before opening the
                // chooser; if none does, it shows a toast.
                if (activity.packageManager.resolveActivity(share, 0) != null) {
                    activity.startActivity(Intent.createChooser(share, "Передать"))
                } else {
                    showToast("Ошибка")
                }
            } catch (t: Throwable) {
                // Any failure ends in the same toast, including getUriForFile throwing
                // IllegalArgumentException for a file outside the provider's configured paths.
                showToast("Ошибка")
            }
        }
    }

    private fun initCalendarView() {
        // Posted so that it runs after layout, when the calendar width is known. The radius is
        // half of one of seven day columns, using integer division: a width of 1080 gives 1080/7 =
        // 154, then 154/2 = 77f. cornerRadii pairs run top-left, top-right, bottom-right,
        // bottom-left, so start cells are rounded on the left and end cells on the right.
        binding.calendarView.post {
            val radius = (binding.calendarView.width / 7 / 2).toFloat()
            startBackground.cornerRadii = floatArrayOf(
                radius, radius,
                0f, 0f,
                0f, 0f,
                radius, radius
            )
            endBackground.cornerRadii = floatArrayOf(
                0f, 0f,
                radius, radius,
                radius, radius,
                0f, 0f
            )
        }

        // If the profile has no registration date, the current time is used, so the calendar shows
        // only the current month. The conversion uses the system time zone.
        val registrationDate = UserDataHolder.getInstance().requireUserProfile().registrationDate
        val startMonth = YearMonth.from(
            (registrationDate ?: Date()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        )
        val currentMonth = YearMonth.now()

        binding.calendarView.apply {
            setup(startMonth, currentMonth, DayOfWeek.MONDAY)
            scrollToMonth(currentMonth)
        }

        binding.calendarView.dayBinder = object : DayBinder<SharedDayViewContainer> {
            override fun create(view: View) = SharedDayViewContainer(view)
            override fun bind(container: SharedDayViewContainer, day: CalendarDay) {
                // If a start exists, there is no end yet, and the tapped day is on or after the
                // start, a later day becomes the end; tapping the start again does nothing.
                // Otherwise the selection restarts at the tapped day. Example: start 3 Mar, then
                // tap 10 Mar, and the range is 3–10 Mar. A further tap on 5 Mar gives start 5 Mar
                // with no end.
                container.view.setOnClickListener {
                    val date = day.date
                    val currentStart = startDate
                    if (currentStart != null && date >= currentStart && endDate == null) {
                        if (date != currentStart) {
                            endDate = date
                        }
                    } else {
                        startDate = date
                        endDate = null
                    }
                    // Redraws every cell because the old highlight may be in any visible month.
                    // The share button label is refreshed too.
                    binding.calendarView.notifyCalendarChanged()
                    bindSummaryViews()
                }
                // Cells are recycled, so text and background are cleared before each bind.
                container.tvDay.text = null
                container.tvDay.background = null

                val start = startDate
                val end = endDate
                // For days of the displayed month the branches are checked in order: a lone
                // selected day, the range start, days strictly inside the range, the range end,
                // today, then plain. Today inside a range therefore keeps the band.
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        container.tvDay.text = day.day.toString()
                        if (start == day.date && end == null) {
                            container.tvDay.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            container.tvDay.setBackgroundResource(R.drawable.bg_day_single_selected)
                        } else if (day.date == start) {
                            container.tvDay.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            container.tvDay.background = startBackground
                        } else if (start != null && end != null && (day.date > start && day.date < end)) {
                            container.tvDay.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            container.tvDay.setBackgroundResource(R.drawable.bg_day_continuous_selected_middle)
                        } else if (day.date == end) {
                            container.tvDay.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            container.tvDay.background = endBackground
                        } else if (day.date == today) {
                            container.tvDay.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            container.tvDay.setBackgroundResource(R.drawable.circle_shadow)
                        } else {
                            container.tvDay.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                        }
                    }
                    // Leading days borrowed from the previous month show no number. They only
                    // carry the middle band when the range crosses into the displayed month.
                    DayOwner.PREVIOUS_MONTH -> {
                        if (start != null && end != null) {
                            if (isInDateBetween(day.date, start, end)) {
                                container.tvDay.setBackgroundResource(R.drawable.bg_day_continuous_selected_middle)
                            }
                        }
                    }
                    DayOwner.NEXT_MONTH -> {
                        if (start != null && end != null) {
                            if (isOutDateBetween(day.date, start, end)) {
                                container.tvDay.setBackgroundResource(R.drawable.bg_day_continuous_selected_middle)
                            }
                        }
                    }
                }
            }
        }
        binding.calendarView.monthHeaderBinder = object :
            MonthHeaderFooterBinder<MonthNameViewContainer> {
            override fun create(view: View) = MonthNameViewContainer(view)
            override fun bind(container: MonthNameViewContainer, month: CalendarMonth) {
                // Month numbers 1–12 index the array at 0–11.
                val monthNames = resources.getStringArray(R.array.month_names)
                container.tvMonth.text = "${monthNames[month.month - 1]} ${month.yearMonth.year}"
            }
        }
        bindSummaryViews()
    }

    class SharedDayViewContainer(view: View) : ViewContainer(view) {
        private val binding: ShareDaySymptomsViewBinding = ShareDaySymptomsViewBinding.bind(view)
        val tvDay: TextView = binding.tvDay
    }

    /**
     * True when a leading day from the previous month should be banded. A range within one month
     * never bands these days. If the day is in the start's month, the range ends later, so every
     * day from the start on qualifies. Otherwise the range must cover the first day of the
     * displayed month without starting on it. Example: range 20 Jan–5 Mar, in-date 28 Feb. 1 Mar
     * lies inside the range, so it is banded.
     */
    private fun isInDateBetween(inDate: LocalDate, startDate: LocalDate, endDate: LocalDate) =
        when {
            endDate.yearMonth == startDate.yearMonth -> false
            // When the range starts in this in-date's month and ends in a later one, the in-dates
            // from the start on are banded.
            inDate.yearMonth == startDate.yearMonth -> inDate >= startDate
            else -> {
                val firstDateInThisMonth = inDate.plusMonths(1).yearMonth.atDay(1)
                (firstDateInThisMonth >= startDate && firstDateInThisMonth <= endDate) && (startDate != firstDateInThisMonth)
            }
        }

    /**
     * Mirror of isInDateBetween for trailing days from the next month. Example: range 25 Jan–10
     * Mar, out-date 2 Feb in January's grid. Since 31 Jan lies inside the range and is not its
     * end, the day is banded. If the day is in the end's month, it qualifies up to the end.
     */
    private fun isOutDateBetween(outDate: LocalDate, startDate: LocalDate, endDate: LocalDate) =
        when {
            endDate.yearMonth == startDate.yearMonth -> false
            // When the range ends in this out-date's month and started earlier, the out-dates up to
            // the end are banded.
            outDate.yearMonth == endDate.yearMonth -> outDate <= endDate
            else -> {
                val lastDateInThisMonth = outDate.minusMonths(1).yearMonth.atEndOfMonth()
                (lastDateInThisMonth >= startDate && lastDateInThisMonth <= endDate) && (endDate != lastDateInThisMonth)
            }
        }


    /**
     * The button label is "dd MMMM" in the default locale, with " - end" added once an end is
     * chosen, for example "03 March - 10 March". The button is hidden while no start is chosen.
     */
    private fun bindSummaryViews() {
        val startDateStr = if (startDate != null) {
            var result = startDate!!.format(DateTimeFormatter.ofPattern("dd MMMM"))
            if (endDate != null) {
                result = "$result - ${endDate!!.format(DateTimeFormatter.ofPattern("dd MMMM"))}"
            }
            result
        } else ""
        binding.btnShareDiary.text = startDateStr
        binding.btnShareDiary.visibility =
            if (startDate != null) View.VISIBLE else View.GONE
    }
}
