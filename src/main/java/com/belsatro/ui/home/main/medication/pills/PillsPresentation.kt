/*
 * Context extensions that turn pill-course presentation models into localized display strings and
 * check that a course is complete. Each one picks a string or plural resource from the model's
 * enum type or numbers. The plural ones pass the count as both the quantity and the format
 * argument. getSchemeText and calcIntervalDescription build on getSchemeTypeText. Null inputs give
 * null, except in calcIntervalDescription, which returns an empty string.
 */
package com.belsatro.ui.home.main.medication.pills

import android.content.Context
import com.belsatro.R
import com.belsatro.domain.model.pills.Dosage
import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.Feature
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A set of this many weekday numbers covers the whole week, so it is shown as every day rather
 * than as a list.
 */
private const val DAY_NUMBERS_MAX_SIZE = 7

/**
 * Day schemes give short weekday names or one every-day string. Interval schemes give a singular
 * string for a value of 1 or less and a plural otherwise, in short or full wording as
 * isShortDescription chooses. Any other scheme subtype gives null.
 */
fun Context.getSchemeTypeText(
    scheme: PillsSchemePresentation?,
    isShortDescription: Boolean = true,
): String? {
    return when (scheme) {
        is PillsSchemePresentation.PillsSchemeDaysPresentation -> {
            if (scheme.days.size == DAY_NUMBERS_MAX_SIZE) {
                resources.getString(R.string.text_every_day)
            } else {
                // Numbers follow Calendar.DAY_OF_WEEK, where 1 is Sunday; for example, days [2, 4]
                // give the Monday and Wednesday short names joined by a bare comma with no space.
                scheme.days.joinToString(",") { day ->
                    val dayRes = when (day) {
                        1 -> R.string.text_sunday_short
                        2 -> R.string.text_monday_short
                        3 -> R.string.text_tuesday_short
                        4 -> R.string.text_wednesday_short
                        5 -> R.string.text_thursday_short
                        6 -> R.string.text_friday_short
                        7 -> R.string.text_saturday_short
                        else -> R.string.text_monday_short
                    }
                    resources.getString(dayRes)
                }
            }
        }
        is PillsSchemePresentation.PillsSchemeIntervalPresentation -> {
            // Values of 1 or below, including 0 and negatives, take the singular strings, which
            // get no count argument.
            if (scheme.value > 1) {
                val plural = when (scheme.type) {
                    Duration.DAYS -> if (isShortDescription) R.plurals.in_a_day_count else R.plurals.in_a_day_count_full
                    Duration.WEEKS -> if (isShortDescription) R.plurals.in_a_week_count else R.plurals.in_a_week_count_full
                    Duration.MONTHS -> if (isShortDescription) R.plurals.in_a_month_count else R.plurals.in_a_month_count_full
                    else -> if (isShortDescription) R.plurals.in_a_day_count else R.plurals.in_a_day_count_full
                }
                // The value picks the plural form and also fills it, so a value of 3 with DAYS
                // selects the form for 3 and puts 3 into the text.
                resources.getQuantityString(plural, scheme.value, scheme.value)
            } else {
                val res = when (scheme.type) {
                    Duration.DAYS -> if (isShortDescription) R.string.text_in_a_day else R.string.text_in_a_day_full
                    Duration.WEEKS -> if (isShortDescription) R.string.text_in_a_week else R.string.text_in_a_week_full
                    Duration.MONTHS -> if (isShortDescription) R.string.text_in_a_month else R.string.text_in_a_month_full
                    else -> if (isShortDescription) R.string.text_in_a_day else R.string.text_in_a_day_full
                }
                resources.getString(res)
            }
        }
        else -> null
    }
}

fun Context.getSchemeTimesText(
    times: List<PillsTimePresentation>,
): String {
    // The list size both selects and fills the plural, so three times give the form for 3 with 3
    // in it.
    return resources.getQuantityString(R.plurals.taking_pills_count, times.size, times.size)
}

fun Context.getSchemeText(
    scheme: PillsSchemePresentation?,
    times: List<PillsTimePresentation>,
): String? {
    return if (scheme == null) {
        null
    } else {
        // The two parts are joined by a semicolon with no spaces, and the type part uses the short
        // wording.
        getSchemeTypeText(scheme) + ";" + getSchemeTimesText(times)
    }
}

fun Context.getDosageText(
    dosage: PillsDosagePresentation?,
): String? {
    return if (dosage == null) {
        null
    } else {
        // This when has no else, so adding a Dosage value stops compilation until it gets a plural
        // here.
        val plural = when (dosage.type) {
            Dosage.TABLET -> R.plurals.tablet_count
            Dosage.CAPSULE -> R.plurals.capsule_count
            Dosage.AMPOULE -> R.plurals.ampoule_count
            Dosage.SPRAY -> R.plurals.spray_count
            Dosage.INHALATION -> R.plurals.inhalation_count
            Dosage.NEBULA -> R.plurals.nebula_count
            Dosage.ML -> R.plurals.ml_count
        }
        resources.getQuantityString(
            plural,
            dosage.value,
            dosage.value,
        )
    }
}

fun Context.getDurationText(
    duration: TakingPillsDurationPresentation?,
): String? {
    return if (duration == null) {
        null
    } else {
        val plural = when (duration.type) {
            Duration.DAYS -> R.plurals.day_count
            Duration.WEEKS -> R.plurals.week_count
            Duration.MONTHS -> R.plurals.month_count
            Duration.YEARS -> R.plurals.year_count
        }
        resources.getQuantityString(
            plural,
            duration.value,
            duration.value,
        )
    }
}

fun Context.getFeatureText(
    feature: Feature?,
): String? {
    return when (feature) {
        Feature.NO -> getString(R.string.text_no)
        Feature.BEFORE_EATING -> getString(R.string.text_before_eating)
        Feature.WHILE_EATING -> getString(R.string.text_while_eating)
        Feature.AFTER_EATING -> getString(R.string.text_after_eating)
        else -> null
    }
}

fun Context.calcIntervalDescription(
    date: Long?,
    interval: PillsSchemePresentation.PillsSchemeIntervalPresentation,
): String {
    // With no start timestamp there is nothing to date, so the result is an empty string.
    date ?: return ""

    val calendar = Calendar.getInstance()
    calendar.time = Date(date)

    val simpleDateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())

    // The result has three lines: the full-form interval text, the nearest taking on the start
    // date, and the next taking one interval later, with both dates in day.month form.
    var title = getSchemeTypeText(interval, false).orEmpty()
    title += "\n"
    title += getString(
        R.string.text_nearest_taking,
        simpleDateFormat.format(calendar.time),
    )
    title += "\n"

    // Calendar.add carries overflow into larger fields, so days added near the end of a month land
    // in the next month; WEEK_OF_MONTH steps by whole weeks.
    when (interval.type) {
        Duration.DAYS -> calendar.add(Calendar.DAY_OF_MONTH, interval.value)
        Duration.WEEKS -> calendar.add(Calendar.WEEK_OF_MONTH, interval.value)
        Duration.MONTHS -> calendar.add(Calendar.MONTH, interval.value)
        Duration.YEARS -> calendar.add(Calendar.YEAR, interval.value)
    }

    title += getString(
        R.string.text_next_taking,
        simpleDateFormat.format(calendar.time),
    )

    return title
}

fun Context.checkCourse(course: PillsCoursePresentation): String? {
    // The checks run in order and return only the first failing message, so a blank title hides a
    // missing duration; null means the course passes both checks.
    return when {
        course.title.isNullOrBlank() -> getString(R.string.text_fill_in_title)
        course.duration == null -> getString(R.string.text_fill_in_duration_of_course)
        else -> null
    }
}
