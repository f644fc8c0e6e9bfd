// Stand-in for CalendarView 1.x: a RecyclerView of months, each a header and rows of seven day cells.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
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
import java.time.temporal.ChronoUnit

/**
 * Shows the months between [setup]'s bounds. The layouts come from the XML attributes
 * cv_dayViewResource and cv_monthHeaderResource; cv_orientation (horizontal | vertical, default
 * vertical) and cv_scrollMode (continuous | paged, default continuous) shape the list. Each month
 * starts with the previous month's days of its first week and ends with the next month's days of
 * its last week.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; monthAdapter.notifyDataSetChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; monthAdapter.notifyDataSetChanged() }
    /** Called with the month in view whenever it changes (paged: once a scroll settles). */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var paged = false

    private var months: List<CalendarMonth> = emptyList()
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var lastScrolledMonth: CalendarMonth? = null
    private val monthAdapter = MonthAdapter()

    init {
        var orientation = VERTICAL
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
            try {
                dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
                monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
                orientation = a.getInt(R.styleable.CalendarView_cv_orientation, VERTICAL)
                paged = a.getInt(R.styleable.CalendarView_cv_scrollMode, 0) == 1
            } finally {
                a.recycle()
            }
        }
        // Rebinding a month in place: no cross-fade on notifyDateChanged.
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, orientation, false)
        adapter = monthAdapter
        if (paged) PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            // Also called from within a layout pass, which drops the redraws the listener asks for:
            // the listener is told after it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!paged || scrollState == SCROLL_STATE_IDLE) post { notifyMonthInView() }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthInView()
            }
        })
    }

    /** Shows every month from [startMonth] to [endMonth], weeks starting on [firstDayOfWeek]. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            list += buildMonth(month)
            month = month.plusMonths(1)
        }
        months = list
        lastScrolledMonth = null
        monthAdapter.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    /**
     * In this stub the date only picks its month, which is scrolled to its start. The library's
     * scrollToDate also scrolls to the date's own week within the month.
     */
    fun scrollToDate(date: LocalDate) = scrollToMonth(date.yearMonth)

    /** Rebinds every cell showing [date] (its own month, and a neighbour's in- or out-date). */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) monthAdapter.notifyItemChanged(index)
        }
    }

    fun notifyCalendarChanged() = monthAdapter.notifyDataSetChanged()

    private fun notifyMonthInView() {
        val manager = layoutManager as? LinearLayoutManager ?: return
        var position = manager.findFirstCompletelyVisibleItemPosition()
        if (position == NO_POSITION) position = manager.findFirstVisibleItemPosition()
        val month = months.getOrNull(position) ?: return
        if (month != lastScrolledMonth) {
            lastScrolledMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun column(date: LocalDate) = (date.dayOfWeek.value - firstDayOfWeek.value + 7) % 7

    private fun buildMonth(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val last = yearMonth.atEndOfMonth()
        val gridStart = first.minusDays(column(first).toLong())
        val days = ChronoUnit.DAYS.between(gridStart, last.plusDays((6 - column(last)).toLong())).toInt() + 1
        val weeks = (0 until days).map { i ->
            val date = gridStart.plusDays(i.toLong())
            val owner = when {
                date < first -> DayOwner.PREVIOUS_MONTH
                date > last -> DayOwner.NEXT_MONTH
                else -> DayOwner.THIS_MONTH
            }
            CalendarDay(date, owner)
        }.chunked(7)
        return CalendarMonth(yearMonth, weeks)
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return MonthHolder(root)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) = holder.bind(months[position])
    }

    private inner class MonthHolder(private val root: LinearLayout) : ViewHolder(root) {
        private var builtWith: List<Any?>? = null
        private var header: ViewContainer? = null
        private val rows = ArrayList<WeekRow>()

        /** (Re)creates the header and the 6 x 7 cells when a binder or a layout changed. */
        private fun build() {
            root.removeAllViews()
            rows.clear()
            val inflater = LayoutInflater.from(root.context)
            header = if (monthHeaderResource == 0) null else {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                monthHeaderBinder?.create(view) ?: ViewContainer(view)
            }
            repeat(6) {
                val row = WeekRow(root.context)
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                rows += row
                if (dayViewResource != 0) repeat(7) {
                    val view = inflater.inflate(dayViewResource, row, false)
                    row.addView(view)
                    row.containers += dayBinder?.create(view) ?: ViewContainer(view)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun bind(month: CalendarMonth) {
            val key = listOf(dayBinder, monthHeaderBinder, dayViewResource, monthHeaderResource)
            if (key != builtWith) {
                build()
                builtWith = key
            }
            header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            val binder = dayBinder as DayBinder<ViewContainer>?
            rows.forEachIndexed { index, row ->
                val week = month.weekDays.getOrNull(index)
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                if (week != null) row.containers.forEachIndexed { cell, container -> binder?.bind(container, week[cell]) }
            }
        }
    }

    /** Seven equal columns; a cell whose layout_height is match_parent is as tall as it is wide. */
    private class WeekRow(context: Context) : ViewGroup(context) {
        val containers = ArrayList<ViewContainer>()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) continue
                val cellWidth = (i + 1) * width / 7 - i * width / 7
                val lpHeight = child.layoutParams.height
                val heightSpec = when {
                    lpHeight >= 0 -> MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                    lpHeight == LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                    else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                }
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), heightSpec)
                height = maxOf(height, child.measuredHeight)
            }
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val left = i * (r - l) / 7
                child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            }
        }
    }
}
