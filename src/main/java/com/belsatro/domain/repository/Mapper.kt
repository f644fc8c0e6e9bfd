package com.belsatro.domain.repository

import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsDosage
import com.belsatro.domain.model.pills.PillsDuration
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.model.pills.PillsTime
import com.belsatro.domain.model.pills.TakingPillsScheme
import com.belsatro.ui.home.main.medication.pills.PillsCoursePresentation
import com.belsatro.ui.home.main.medication.pills.PillsDosagePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import com.belsatro.ui.home.main.medication.pills.TakingPillsDurationPresentation
import java.util.Calendar
import java.util.Date
import java.util.UUID

fun PillsTimePresentation.toDomain() = PillsTime(hour, minute)

fun TakingPillsDurationPresentation.toDomain() = PillsDuration(value, type)

fun PillsDosagePresentation.toDomain() = PillsDosage(value, type)

/**
 * Picks the scheme by runtime type; a null scheme or any other subtype becomes a Sunday-only day
 * scheme. A null date falls back to the current time, but createNotifications reads the
 * presentation's own date, so that case gets an empty notification list.
 */
fun PillsCoursePresentation.toDomain(): PillsCourse {
    val now: Calendar = Calendar.getInstance()
    return PillsCourse(
        id = id,
        title = title,
        dosage = dosage.toDomain(),
        duration = duration?.toDomain(),
        feature = feature,
        times = times.map { it.toDomain() },
        scheme = when (scheme) {
            is PillsSchemePresentation.PillsSchemeDaysPresentation ->
                (scheme as PillsSchemePresentation.PillsSchemeDaysPresentation).toDomain()
            is PillsSchemePresentation.PillsSchemeIntervalPresentation ->
                (scheme as PillsSchemePresentation.PillsSchemeIntervalPresentation).toDomain()
            else -> PillsSchemePresentation.PillsSchemeDaysPresentation(arrayListOf(Calendar.SUNDAY)).toDomain()
        },
        note = note,
        date = date ?: now.time.time,
        notifications = createNotifications(this),
    )
}

fun PillsSchemePresentation.PillsSchemeDaysPresentation.toDomain() =
    TakingPillsScheme.TakingPillsSchemeDays(days)

fun PillsSchemePresentation.PillsSchemeIntervalPresentation.toDomain() =
    TakingPillsScheme.TakingPillsSchemeInterval(value, type)

// Builds a notification for every intake time from the course start until the end of its duration.
private fun createNotifications(coursePresentation: PillsCoursePresentation): List<PillsNotification> =
    arrayListOf<PillsNotification>().apply {
        // Read once, so each notification's fourth argument is compared with the same instant:
        // true when the slot is earlier than the moment mapping started.
        val today = Calendar.getInstance()
        val pillsTime = Calendar.getInstance()
        pillsTime[Calendar.SECOND] = 0
        pillsTime[Calendar.MILLISECOND] = 0
        val startCourse = coursePresentation.date
        if (startCourse != null) {
            // Setting time replaces the earlier trimming, so seconds and milliseconds are cleared
            // again and slots fall on whole minutes.
            pillsTime.time = Date(startCourse)
            pillsTime[Calendar.SECOND] = 0
            pillsTime[Calendar.MILLISECOND] = 0
            // endCourse starts as a copy of the trimmed start. With no duration or a null type it
            // stays equal to the start, and the loop produces nothing.
            val endCourse = Calendar.getInstance()
            endCourse.timeInMillis = pillsTime.timeInMillis
            coursePresentation.duration?.let {
                when (it.type) {
                    Duration.DAYS -> endCourse.add(Calendar.DATE, it.value)
                    Duration.WEEKS -> endCourse.add(Calendar.WEEK_OF_MONTH, it.value)
                    Duration.MONTHS -> endCourse.add(Calendar.MONTH, it.value)
                    Duration.YEARS -> endCourse.add(Calendar.YEAR, it.value)

                    null -> Unit
                }
            }
            // The test uses pillsTime after the last intake time has overwritten its hour and
            // minute. Example with an interval of DAYS 1, times 08:00 and 20:00, and a course from
            // Monday 10:30 to Thursday 10:30: Monday, Tuesday and Wednesday each give two slots.
            // pillsTime then reaches Thursday 20:00, which is not before the end, so the result is
            // six notifications.
            while (pillsTime.timeInMillis < endCourse.timeInMillis) {
                if (coursePresentation.scheme is PillsSchemePresentation.PillsSchemeIntervalPresentation) {
                    coursePresentation.times.forEach {
                        pillsTime[Calendar.HOUR_OF_DAY] = it.hour
                        pillsTime[Calendar.MINUTE] = it.minute
                        add(
                            PillsNotification(
                                UUID.randomUUID().toString(),
                                pillsTime.timeInMillis,
                                null,
                                today.timeInMillis > pillsTime.timeInMillis,
                                false
                            )
                        )
                    }
                    // The step is value units, so DAYS with value 2 gives Monday, Wednesday, Friday;
                    // value 1 gives every day.
                    when ((coursePresentation.scheme as PillsSchemePresentation.PillsSchemeIntervalPresentation).type) {
                        // value must be positive. With 0, pillsTime never moves, and the loop
                        // cannot reach endCourse.
                        Duration.DAYS -> pillsTime.add(
                            Calendar.DATE,
                            (coursePresentation.scheme as PillsSchemePresentation.PillsSchemeIntervalPresentation).value
                        )

                        Duration.WEEKS -> pillsTime.add(
                            Calendar.WEEK_OF_MONTH,
                            (coursePresentation.scheme as PillsSchemePresentation.PillsSchemeIntervalPresentation).value
                        )

                        Duration.MONTHS -> pillsTime.add(
                            Calendar.MONTH,
                            (coursePresentation.scheme as PillsSchemePresentation.PillsSchemeIntervalPresentation).value
                        )

                        Duration.YEARS -> pillsTime.add(
                            Calendar.YEAR,
                            (coursePresentation.scheme as PillsSchemePresentation.PillsSchemeIntervalPresentation).value
                        )
                    }
                }
                // The negated check keeps the two branches apart, so every scheme that is not an
                // interval is handled as a weekday list.
                if (coursePresentation.scheme !is PillsSchemePresentation.PillsSchemeIntervalPresentation) {
                    // Take days Monday and Thursday and a one-week course from Monday 10:30: slots
                    // fall on that Monday and Thursday only, because the next Monday at 20:00 is
                    // not before the end.
                    if (((coursePresentation.scheme as? PillsSchemePresentation.PillsSchemeDaysPresentation)?.days ?: arrayListOf(Calendar.SUNDAY)).contains(
                            pillsTime.get(
                                Calendar.DAY_OF_WEEK
                            )
                        )
                    ) {
                        // On the first day every listed time is emitted, including times earlier
                        // than the start time of day.
                        coursePresentation.times.forEach {
                            pillsTime[Calendar.HOUR_OF_DAY] = it.hour
                            pillsTime[Calendar.MINUTE] = it.minute
                            add(
                                PillsNotification(
                                    UUID.randomUUID().toString(),
                                    pillsTime.timeInMillis,
                                    null,
                                    today.timeInMillis > pillsTime.timeInMillis,
                                    false
                                )
                            )
                        }
                    }
                    // Moves ahead one day whether or not the weekday matched, keeping the last
                    // time of day that was set.
                    pillsTime.add(Calendar.DATE, 1)
                }
            }
        }
    }
