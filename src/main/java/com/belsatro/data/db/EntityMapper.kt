/*
 * Converts pill courses, reminder times and notifications between domain models and database
 * entities. Enums are stored by name and read back with valueOf. The taking scheme, a choice
 * between kinds in the model, is flattened into a type flag plus nullable days and interval
 * columns. Full entities that bundle a course with its times map through
 * PillsCourseEntity.toModel, so times are attached there while notifications stay empty.
 */
package com.belsatro.data.db

import com.belsatro.data.db.entity.PillsCourseEntity
import com.belsatro.data.db.entity.PillsCourseFullEntity
import com.belsatro.data.db.entity.PillsNotificationEntity
import com.belsatro.data.db.entity.PillsNotificationFullEntity
import com.belsatro.data.db.entity.PillsTimeEntity
import com.belsatro.domain.model.pills.Dosage
import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.Feature
import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsDosage
import com.belsatro.domain.model.pills.PillsDuration
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.model.pills.PillsTime
import com.belsatro.domain.model.pills.TakingPillsScheme

fun PillsCourse.toEntity(): PillsCourseEntity {
    // The scheme is split into two nullable views so each group of columns is filled only for its
    // own kind. A scheme of neither kind leaves both null.
    val schemeData = when (val courseScheme = scheme) {
        is TakingPillsScheme.TakingPillsSchemeDays -> courseScheme
        is TakingPillsScheme.TakingPillsSchemeInterval -> null
        else -> null
    }
    val intervalData = when (val courseScheme = scheme) {
        is TakingPillsScheme.TakingPillsSchemeDays -> null
        is TakingPillsScheme.TakingPillsSchemeInterval -> courseScheme
        else -> null
    }
    // Any scheme that is not a days scheme gets flag 1, even one with no interval data. Such a row
    // reads back as an empty days scheme, because toModel needs both interval fields for flag 1.
    return PillsCourseEntity(
        id = id,
        title = title,
        dosage_value = dosage.value,
        dosage_type = dosage.type.name,
        duration_value = duration?.value,
        duration_type = duration?.type?.name,
        feature = feature.name,
        // 0 = days scheme, 1 = interval scheme
        schemeType = if (schemeData != null) 0 else 1,
        schemeDays = schemeData?.selectedDays,
        intervalType = intervalData?.intervalType?.name,
        intervalValue = intervalData?.interval,
        note = note,
        date = date
    )
}

fun PillsTime.toEntity(courseId: String): PillsTimeEntity {
    // The id is always 0 here, so no identity comes from the model; only the course id, hour and
    // minute are kept.
    return PillsTimeEntity(
        id = 0,
        courseId = courseId,
        hours = hour,
        minutes = minute
    )
}

fun PillsNotification.toEntity(courseId: String): PillsNotificationEntity {
    // delay_time is always written as null, so a delayedTime on the model is lost on a round trip
    // through this entity.
    return PillsNotificationEntity(
        id = id,
        courseId = courseId,
        time = time,
        delay_time = null,
        finished = finished,
        skipped = skipped
    )
}

fun PillsTimeEntity.toModel(): PillsTime {
    return PillsTime(
        hour = hours,
        minute = minutes
    )
}

fun PillsNotificationEntity.toModel(): PillsNotification {
    return PillsNotification(
        id = id,
        time = time,
        delayedTime = delay_time,
        finished = finished,
        skipped = skipped
    )
}

/**
 * The course may be absent. When present, it gets this row's times, while its own notifications
 * list stays empty.
 */
fun PillsNotificationFullEntity.toModel(): PillsNotification {
    return PillsNotification(
        id = notification.id,
        time = notification.time,
        delayedTime = notification.delay_time,
        finished = notification.finished,
        skipped = notification.skipped,
        course = course?.toModel(times = times.map { it.toModel() })
    )
}

fun PillsCourseFullEntity.toModel() =
    course.toModel(times = times.map { it.toModel() })

/**
 * A missing or unknown schemeType, or missing scheme fields, falls back to a days scheme with no
 * selected days. Dosage, Duration and Feature valueOf throw IllegalArgumentException on a stored
 * name that matches no constant. notifications is always empty here.
 */
fun PillsCourseEntity.toModel(times: List<PillsTime> = listOf()): PillsCourse {
    var pillsTakingScheme: TakingPillsScheme =
        TakingPillsScheme.TakingPillsSchemeDays(arrayListOf())
    // These local copies let the compiler smart-cast the properties after the null checks below.
    val schemeType = schemeType
    val schemeDays = schemeDays
    val intervalType = intervalType
    val intervalValue = intervalValue
    if (schemeType != null) {
        when (schemeType) {
            0 -> schemeDays?.let { pillsTakingScheme = TakingPillsScheme.TakingPillsSchemeDays(it) }
            // Flag 1 needs both interval fields; if either is null, the default empty days scheme
            // stays. An intervalType name that matches no Duration constant throws.
            1 -> if (intervalType != null && intervalValue != null) {
                pillsTakingScheme = TakingPillsScheme.TakingPillsSchemeInterval(
                    intervalValue,
                    Duration.valueOf(intervalType)
                )
            }
        }
    }
    val duration_value = duration_value
    val duration_type = duration_type

    // The duration is kept only when both columns are set, so a row with a value but no type, or
    // the reverse, gets a null duration.
    return if (duration_value != null && duration_type != null) {
        PillsCourse(
            id = id,
            title = title,
            dosage = PillsDosage(dosage_value, Dosage.valueOf(dosage_type)),
            duration = PillsDuration(duration_value, Duration.valueOf(duration_type)),
            feature = Feature.valueOf(feature),
            times = times,
            scheme = pillsTakingScheme,
            note = note,
            date = date,
            notifications = listOf()
        )
    } else {
        PillsCourse(
            id = id,
            title = title,
            dosage = PillsDosage(dosage_value, Dosage.valueOf(dosage_type)),
            duration = null,
            feature = Feature.valueOf(feature),
            times = times,
            scheme = pillsTakingScheme,
            note = note,
            date = date,
            notifications = listOf()
        )
    }
}
