// Stand-in for CalendarView 1.x: one month of the calendar, as rows of seven days.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    /** 1 (January) to 12. */
    val month: Int get() = yearMonth.monthValue
    val year: Int get() = yearMonth.year
}
