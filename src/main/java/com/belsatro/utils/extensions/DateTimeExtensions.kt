/*
 * Calendar and Date helpers for comparing, normalising, building and formatting dates. The
 * comparisons and normalisers go through toCalendar, which uses the default time zone, so their
 * results depend on the device zone. formatDate either formats directly or first treats the date's
 * wall-clock time as UTC via convertToLocalZonedDate.
 */
package com.belsatro.utils.extensions

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Calendar.MONTH is zero-based, so January is 0.
 */
val Calendar.month get() = get(Calendar.MONTH)
val Calendar.day get() = get(Calendar.DAY_OF_MONTH)
val Calendar.year get() = get(Calendar.YEAR)
val Calendar.minute get() = get(Calendar.MINUTE)
val Calendar.hour get() = get(Calendar.HOUR_OF_DAY)
val Calendar.second get() = get(Calendar.SECOND)

fun Date.isSameMonth(another: Date): Boolean {
    val current = toCalendar()
    val other = another.toCalendar()
    return current.year == other.year &&
            current.month == other.month
}

fun Date.monthBetween(another: Date): Int {
    val current = toCalendar()
    val other = another.toCalendar()
    // Compares month fields only and ignores the year: January 2020 and March 2023 give 2.
    return abs(current.month - other.month)
}

fun Date.isSameDay(another: Date): Boolean {
    val current = toCalendar()
    val other = another.toCalendar()
    return current.year == other.year &&
            current.month == other.month &&
            current.day == other.day
}

/**
 * month must be the zero-based Calendar.MONTH value.
 */
fun Date.isSameDay(year: Int, month: Int, day: Int): Boolean {
    with(toCalendar()) {
        return this.year == year
                && this.month == month
                && this.day == day
    }
}

fun Date.toCalendar(): Calendar {
    return Calendar.getInstance().apply { timeInMillis = this@toCalendar.time }
}

/**
 * Calendar.HOUR is the 12-hour field, so AM/PM is kept: 3 pm becomes 1:01:01.001 pm.
 */
fun Date.commonTime(): Date {
    val calendar = toCalendar().apply {
        set(Calendar.HOUR, 1)
        set(Calendar.MINUTE, 1)
        set(Calendar.SECOND, 1)
        set(Calendar.MILLISECOND, 1)
    }
    return calendar.time
}

/**
 * Same as commonTime but also moves to the 10th, so dates in one month and half-day become equal.
 */
fun Date.commonDay(): Date {
    val calendar = toCalendar().apply {
        set(Calendar.HOUR, 1)
        set(Calendar.MINUTE, 1)
        set(Calendar.SECOND, 1)
        set(Calendar.MILLISECOND, 1)
        set(Calendar.DATE, 10)
    }
    return calendar.time
}

fun Date.toPickedDate(): String = SimpleDateFormat("dd MMM", Locale.getDefault()).format(this)

fun formatDates(year: Int, month: Int, day: Int) {
    Calendar.getInstance().fromYMD(year, month, day)
}

/**
 * Ignores the receiver and starts from a fresh Calendar, so the time-of-day fields keep the
 * current time.
 */
fun Calendar.fromYMD(year: Int, month: Int, day: Int): Calendar {
    val date = Calendar.getInstance()
    date[Calendar.YEAR] = year
    date[Calendar.MONTH] = month
    date[Calendar.DATE] = day
    return date
}

fun LocalDate.toDate(): Date {
    val zdt = atStartOfDay(ZoneId.systemDefault())
    return Date.from(zdt.toInstant())
}

fun String.appendZeroToHM(): String {
    return if (length == 1) "0$this" else this
}

fun Date.convertToLocalZonedDate(zoneOffset: ZoneOffset): ZonedDateTime {
    val id = ZoneId.systemDefault()
    // Takes the local wall-clock time, pins it to zoneOffset, then converts back to the system
    // zone: 10:00 with UTC in a UTC+3 zone gives 13:00.
    return toInstant().atZone(id).toLocalDateTime()
        .atOffset(zoneOffset)
        .atZoneSameInstant(id)
}

/** Formats the date with the pattern, optionally treating it as UTC and converting it to the system zone first */
fun Date.formatDate(convertFromUTC: Boolean, pattern: String): String = if (convertFromUTC) {
    convertToLocalZonedDate(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern(pattern).withLocale(Locale.getDefault()))
} else {
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}
