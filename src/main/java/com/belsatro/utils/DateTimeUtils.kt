/*
 * Formats a clock time as HH:MM and describes the gap between two dates in localized words, such
 * as "now" or a count of minutes, hours, days or years.
 */
package com.belsatro.utils

import android.content.Context
import android.content.res.Resources
import com.belsatro.R
import java.util.Date
import kotlin.math.floor

object DateTimeUtils {

    fun getTimeText(
        hour: Int,
        minute: Int,
    ): String {

        // Single digits are zero-padded, so getTimeText(7, 5) gives "07:05". Negative values and
        // hours above 24 become "00", while 24 itself stays "24".
        val hourText = when {
            hour <= 0 -> "00"
            hour in 1..9 -> "0$hour"
            hour <= 24 -> "$hour"
            else -> "00"
        }

        val minText = when {
            minute <= 0 -> "00"
            minute in 1..9 -> "0$minute"
            // Minutes up to 60 are kept, so 60 prints as "60", while 61 or more prints as "00".
            minute <= 60 -> "$minute"
            else -> "00"
        }

        return "$hourText:$minText"
    }

    fun getElapsedBetweenTwoDays(
        context: Context,
        resources: Resources,
        firstDate: Date,
        secondDate: Date = Date()
    ): Pair<Boolean, String> {

        // The gap is truncated to whole seconds. If firstDate is later than secondDate, the gap is
        // negative.
        val secondsGap = ((secondDate.time - firstDate.time) / 1000).toFloat()
        // A year is counted as exactly 365 days, with no leap days.
        val oneYearSeconds = 365 * 24 * 60 * 60
        val oneDaySeconds = 24 * 60 * 60
        val oneHourSeconds = 60 * 60
        val oneMinuteSeconds = 60

        // For example, a gap of 90061 s gives 0 years, 1 day and 3661 s left over, which is 1 hour
        // and 1 minute. Only the largest nonzero unit is reported, so the result is "1 day".
        val years = floor(secondsGap / oneYearSeconds).toInt()
        val yearsRest = secondsGap % oneYearSeconds
        val days = floor(yearsRest / oneDaySeconds).toInt()
        val daysRest = yearsRest % oneDaySeconds
        val hours = floor(daysRest / oneHourSeconds).toInt()
        val hoursRest = daysRest % oneHourSeconds
        val minutes = floor(hoursRest / oneMinuteSeconds).toInt()

        // The Boolean is true only when no whole minute has passed, that is, a gap of 0 to 59
        // seconds.
        return if (years == 0 && days == 0 && hours == 0 && minutes == 0)
            true to context.getString(R.string.now)
        else if (years == 0 && days == 0 && hours == 0)
            false to minutes.toString() + " ${resources.getQuantityString(R.plurals.minute, minutes)}"
        else if (years == 0 && days == 0)
            false to hours.toString() + " ${resources.getQuantityString(R.plurals.hour, hours)}"
        else if (years == 0)
            false to days.toString() + " ${resources.getQuantityString(R.plurals.day, days)}"
        else {
            val textValue = years.toString() + " ${resources.getQuantityString(R.plurals.year, years)}"
            // Years are the one case that adds the leftover days: 400 days gives "1 year 35 days".
            if (days == 0)
                false to textValue
            else false to textValue + " " + days + " " + resources.getQuantityString(R.plurals.day, days)
        }
    }
}
