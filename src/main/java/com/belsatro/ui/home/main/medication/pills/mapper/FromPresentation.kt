/*
 * Converts presentation pill models to domain models field by field. For a whole course, it also
 * fills a missing start date with the current time and builds the course's notification schedule.
 * createNotifications walks a Calendar from the course date toward that date plus the duration,
 * adding one notification per entry in times on each day the scheme selects. It reads the
 * presentation's own date, so a course with a null date is stored with the current time but has no
 * notifications.
 */
package com.belsatro.ui.home.main.medication.pills.mapper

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

/**
 * Each small mapper copies its fields unchanged.
 */
fun PillsTimePresentation.toDomain(): PillsTime {
    return PillsTime(
        hour = hour,
        minute = minute
    )
}

fun TakingPillsDurationPresentation.toDomain(): PillsDuration {
    return PillsDuration(
        value = value,
        type = type
    )
}

fun PillsDosagePresentation.toDomain(): PillsDosage {
    return PillsDosage(
        value = value,
        type = type
    )
}

fun PillsCoursePresentation.toDomain(): PillsCourse {

    // Milliseconds since the epoch, falling back to the current instant when date is null.
    val courseDate = date ?: Calendar.getInstance().time.time

    // A scheme that is neither a days nor an interval scheme becomes a days scheme with Sunday
    // only.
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
        date = courseDate,
        notifications = createNotifications()
    )
}

/**
 * Only field names change: days becomes selectedDays, and in the next mapper value and type become
 * interval and intervalType.
 */
fun PillsSchemePresentation.PillsSchemeDaysPresentation.toDomain(): TakingPillsScheme.TakingPillsSchemeDays {
    return TakingPillsScheme.TakingPillsSchemeDays(
        selectedDays = days
    )
}

fun PillsSchemePresentation.PillsSchemeIntervalPresentation.toDomain(): TakingPillsScheme.TakingPillsSchemeInterval {
    return TakingPillsScheme.TakingPillsSchemeInterval(
        interval = value,
        intervalType = type
    )
}

/**
 * Notifications come out in day order, and in the order of times within each day. finished is
 * true for slots earlier than now.
 */
private fun PillsCoursePresentation.createNotifications(): List<PillsNotification> {
    val notifications = ArrayList<PillsNotification>()

    // INIT CALENDARS
    val now = Calendar.getInstance()
    val value = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // With no date, this block is skipped and the list stays empty.
    date?.let {
        value.time = Date(it)
        // Cleared again after loading date, so every slot lands on a whole minute.
        value.set(Calendar.SECOND, 0)
        value.set(Calendar.MILLISECOND, 0)

        // CREATE END INSTANCE
        val endInstance = Calendar.getInstance().apply {
            // The end is start plus duration. A null duration or another type leaves the end equal
            // to the start, so the loop below never runs. Example: start plus 2 WEEKS ends 14 days
            // later, because adding to WEEK_OF_MONTH moves by whole weeks.
            timeInMillis = value.timeInMillis
            when (duration?.type) {
                Duration.WEEKS -> add(Calendar.WEEK_OF_MONTH, duration?.value ?: 0)
                Duration.MONTHS -> add(Calendar.MONTH, duration?.value ?: 0)
                Duration.YEARS -> add(Calendar.YEAR, duration?.value ?: 0)
                Duration.DAYS -> add(Calendar.DAY_OF_MONTH, duration?.value ?: 0)
                else -> {}
            }
        }

        // CREATE NOTIFICATIONS
        while (value.timeInMillis < endInstance.timeInMillis) {

            // INTERVAL TAKING
            if (scheme is PillsSchemePresentation.PillsSchemeIntervalPresentation) {
                // Setting hour and minute on the shared value moves its time of day, so slots on
                // the start day can fall before the start time. Such slots, like any slot earlier
                // than now, get finished = true.
                times.forEach {
                    value.set(Calendar.HOUR_OF_DAY, it.hour)
                    value.set(Calendar.MINUTE, it.minute)

                    notifications.add(
                        PillsNotification(
                            id = UUID.randomUUID().toString(),
                            time = value.timeInMillis,
                            delayedTime = null,
                            finished = now.timeInMillis > value.timeInMillis,
                            skipped = false
                        )
                    )
                }

                val interval = scheme as PillsSchemePresentation.PillsSchemeIntervalPresentation
                when(interval.type) {
                    // The step is value plus one units. Interval 1 with DAYS gives slots on day 0,
                    // 2, 4 and so on, and interval 0 gives every day.
                    Duration.DAYS -> value.add(Calendar.DAY_OF_MONTH, interval.value+1)
                    Duration.WEEKS -> value.add(Calendar.WEEK_OF_MONTH, interval.value+1)
                    Duration.MONTHS -> value.add(Calendar.MONTH, interval.value+1)
                    Duration.YEARS -> value.add(Calendar.YEAR, interval.value+1)
                    else -> {}
                }
            }

            // DAYS TAKING
            if (scheme is PillsSchemePresentation.PillsSchemeDaysPresentation) {
                val days = scheme as PillsSchemePresentation.PillsSchemeDaysPresentation
                // days holds Calendar weekday constants and is compared with DAY_OF_WEEK, where
                // SUNDAY is 1 and SATURDAY is 7.
                if (days.days.contains(value.get(Calendar.DAY_OF_WEEK))) {
                    times.forEach {
                        value.set(Calendar.HOUR_OF_DAY, it.hour)
                        value.set(Calendar.MINUTE, it.minute)

                        notifications.add(
                            PillsNotification(
                                id = UUID.randomUUID().toString(),
                                time = value.timeInMillis,
                                delayedTime = null,
                                finished = now.timeInMillis > value.timeInMillis,
                                skipped = false
                            )
                        )
                    }
                }
                // Advances one day whether or not the day matched. The loop test then compares
                // this value, whose time of day is left from the last slot set.
                value.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }

    return notifications
}
