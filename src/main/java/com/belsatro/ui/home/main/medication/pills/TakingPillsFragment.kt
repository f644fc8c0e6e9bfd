/*
 * Shows pill notifications on a scrollable calendar and lists the entries for the selected day. A
 * successful load from the view model replaces localNotifications and redraws each date that has a
 * notification. The day binder reads that same list to show skipped, finished and planned markers
 * and to highlight selectedDate. selectDate and each load rebuild the day list through
 * getPillsNotifications. The list items and the add button both open NewCourseFragment.
 */
package com.belsatro.ui.home.main.medication.pills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import com.belsatro.R
import com.belsatro.databinding.DayPillsViewBinding
import com.belsatro.databinding.FragmentTakingPillsBinding
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.pills.adapter.createPillsNotificationAdapter
import com.belsatro.ui.home.main.medication.pills.mapper.toPresentation
import com.belsatro.ui.home.main.medication.pills.new_course.NewCourseFragment
import com.belsatro.ui.view.common.calendar.MonthWeeksViewContainer
import com.belsatro.viewmodel.pills.TakingPillsViewModel
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import java.util.HashSet

class TakingPillsFragment : BaseFragment<FragmentTakingPillsBinding>() {
    private val viewModel by viewModel<TakingPillsViewModel>()

    /**
     * Taken once when the fragment instance is created, and not recomputed when the view is
     * created again.
     */
    private val today = LocalDate.now()
    /**
     * Set to today in onViewCreated. getPillsNotifications treats null as an empty selection.
     */
    private var selectedDate: LocalDate? = null

    /**
     * Replaced as a whole on each successful load. The day binder and getPillsNotifications read
     * it, so both always see the latest full set.
     */
    private var localNotifications = arrayListOf<PillsNotification>()

    /**
     * A tap opens NewCourseFragment with the tapped item's course mapped by toPresentation, or
     * null when it has no course. No date is passed.
     */
    val adapter: ListAdapter<PillsNotification, RecyclerViewHolder<PillsNotification>> =
        createPillsNotificationAdapter { notification ->
            navigator().pushFragment(NewCourseFragment.newInstance(notification.course?.toPresentation(), null))
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTakingPillsBinding
        get() = FragmentTakingPillsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Passes the selected day's local midnight as epoch milliseconds, or null when no day is
        // selected. Either way no course is passed.
        binding.btnAddMedicine.setOnClickListener {
            navigator().pushFragment(
                NewCourseFragment.newInstance(
                    null,
                    selectedDate?.atStartOfDay(
                        ZoneId.systemDefault()
                    )?.toInstant()?.toEpochMilli()
                )
            )
        }

        // The calendar spans 15 months, from two months before the current one to twelve after,
        // with weeks starting on Monday.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(2)
        val endMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = DayOfWeek.MONDAY
        binding.calendar.setup(startMonth, endMonth, firstDayOfWeek)

        // Non-success outcomes are ignored, so the last good data stays shown. Each notification's
        // date is redrawn, once per notification, so a day with several entries is redrawn several
        // times. The list for the selected day is then rebuilt from the new data.
        viewModel.notifications.observe(viewLifecycleOwner) { outcome ->
            if (outcome.isSuccess()) {
                localNotifications = ArrayList(outcome.asSuccess().data)
                localNotifications.forEach { notification ->
                    val date = Instant.ofEpochMilli(notification.time)
                        .atZone(ZoneId.systemDefault()).toLocalDate()
                    binding.calendar.notifyDateChanged(date)
                }
                getPillsNotifications()
            }
        }

        binding.rvPills.adapter = adapter

        // Scrolls to today and selects it before the day binder is attached. The day list is
        // filled at once, and later cell binds see today as selected.
        binding.calendar.scrollToDate(today)
        selectDate(today)
        setBinder()

        viewModel.getNotifications()
        getPillsNotifications()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the view goes away.
        binding.rvPills.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, for example when returning from NewCourseFragment. On first
        // display this follows the request already made in onViewCreated.
        viewModel.getNotifications()
    }

    private fun setBinder() {
        // The header container is created but never filled.
        binding.calendar.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthWeeksViewContainer> {
                override fun create(view: View) = MonthWeeksViewContainer(view)
                override fun bind(container: MonthWeeksViewContainer, month: CalendarMonth) {}
            }
        // When viewModel.calendarMaximized is set, the title is one month name; for month 3 that
        // is monthNames[2]. Otherwise it uses the first day of the first shown week and the last
        // day of the last shown week. A week running from the 29th of one month into the next
        // shows "A - B" with both names. The year always comes from month.yearMonth.
        binding.calendar.monthScrollListener = { month: CalendarMonth ->
            val monthNames: Array<out String> = resources.getStringArray(R.array.month_names)
            if (viewModel.calendarMaximized) {
                binding.tvMonth.text =
                    "${monthNames[month.month - 1]} ${month.yearMonth.year}"
            } else {
                val monthValueFirstWeek = month.weekDays.first().first().date.monthValue
                val monthValueLastWeek = month.weekDays.last().last().date.monthValue
                val monthName = if (monthValueFirstWeek == monthValueLastWeek) {
                    monthNames[monthValueFirstWeek - 1]
                } else {
                    "${monthNames[monthValueFirstWeek - 1]} - ${monthNames[monthValueLastWeek - 1]}"
                }
                binding.tvMonth.text = "$monthName ${month.yearMonth.year}"
            }
        }
        binding.calendar.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.exThreeDayText

                val skipped = container.binding.skipped
                val finished = container.binding.finished
                val planned = container.binding.planned

                // Containers are reused, so all markers are hidden before being set again for this
                // day.
                skipped.visibility = View.GONE
                finished.visibility = View.GONE
                planned.visibility = View.GONE

                textView.text = day.date.dayOfMonth.toString()

                // Days from neighbouring months get a listener too, but tapping them does nothing.
                container.view.setOnClickListener {
                    if (day.owner == DayOwner.THIS_MONTH) {
                        selectDate(day.date)
                    }
                }
                if (day.owner == DayOwner.THIS_MONTH) {
                    // Every notification is converted to a local date again each time a cell of
                    // the current month is bound.
                    val localNotificationDates = localNotifications.map {
                        Instant.ofEpochMilli(it.time).atZone(ZoneId.systemDefault()).toLocalDate()
                    }

                    if (localNotificationDates.contains(day.date)) {
                        val actualDateLocalNotifications = localNotifications.filter {
                            Instant.ofEpochMilli(it.time).atZone(ZoneId.systemDefault())
                                .toLocalDate() == day.date
                        }
                        // A notification flagged both skipped and finished lights both markers.
                        // Planned means neither flag is set.
                        val skippedNotifications = actualDateLocalNotifications.filter { it.skipped }
                        val finishedNotifications =
                            actualDateLocalNotifications.filter { it.finished }
                        val plannedNotifications =
                            actualDateLocalNotifications.filter { !it.finished && !it.skipped }

                        if (skippedNotifications.isNotEmpty()) skipped.visibility = View.VISIBLE
                        if (finishedNotifications.isNotEmpty()) finished.visibility = View.VISIBLE
                        if (plannedNotifications.isNotEmpty()) planned.visibility = View.VISIBLE
                    }

                    // Selected and unselected days use the same black text; only the circle
                    // background marks the selection.
                    if (day.date == selectedDate) {
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.black,
                                context?.theme
                            )
                        )
                        container.view.setBackgroundResource(R.drawable.circle_shadow)
                    } else {
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.black,
                                context?.theme
                            )
                        )
                        container.view.background = null
                    }
                } else {
                    // Days from neighbouring months are grey and have no markers and no
                    // background.
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.grey,
                            context?.theme
                        )
                    )
                    container.view.background = null
                }
            }
        }
    }


    /**
     * Choosing the same date again does nothing. Otherwise the old cell is redrawn to drop its
     * highlight, the new one to gain it, and the list is rebuilt.
     */
    private fun selectDate(date: LocalDate) {
        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date
            oldDate?.let { binding.calendar.notifyDateChanged(it) }
            binding.calendar.notifyDateChanged(date)
            getPillsNotifications()
        }
    }

    private fun getPillsNotifications() {
        if (selectedDate == null) {
            adapter.submitList(ArrayList())
            binding.tvNothingFound.visibility = View.GONE
        } else {
            // The day is the half-open range from local midnight to the next local midnight, so an
            // entry exactly at the next midnight belongs to the next day. Using atStartOfDay keeps
            // days with 23 or 25 hours correct.
            val startOfSelectedDate =
                Date.from(selectedDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
            val endOfSelectedDate =
                Date.from(selectedDate?.plusDays(1)?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
            val filteredNotifications =
                localNotifications.filter { it.time >= startOfSelectedDate.time && it.time < endOfSelectedDate.time }


            // One entry per course
            val seenIds = HashSet<Any?>()
            // HashSet.add returns false for a key already seen, so only the first notification of
            // each course id is kept. Every entry without a course shares the key null, so only
            // the first of those is kept.
            val uniqueNotifications = filteredNotifications
                .filter { seenIds.add(it.course?.id) }
            adapter.submitList(uniqueNotifications)

            // Checks the list before removing duplicates. It is empty exactly when the shown list
            // is empty, so the result is the same.
            binding.tvNothingFound.visibility =
                if (filteredNotifications.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Holds the view binding of one calendar day cell and the day it was last bound to.
     */
    class DayViewContainer(view: View) : ViewContainer(view) {

        val binding = DayPillsViewBinding.bind(view)

        // Will be set when this container is bound, see the dayBinder above.
        lateinit var day: CalendarDay
    }

}
