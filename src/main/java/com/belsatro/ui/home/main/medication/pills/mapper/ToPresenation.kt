package com.belsatro.ui.home.main.medication.pills.mapper

import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsDosage
import com.belsatro.domain.model.pills.PillsDuration
import com.belsatro.domain.model.pills.PillsTime
import com.belsatro.domain.model.pills.TakingPillsScheme
import com.belsatro.ui.home.main.medication.pills.PillsCoursePresentation
import com.belsatro.ui.home.main.medication.pills.PillsDosagePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import com.belsatro.ui.home.main.medication.pills.TakingPillsDurationPresentation
import java.util.Calendar

/**
 * Field-for-field copies with no checks or defaults.
 */
fun PillsTime.toPresentation(): PillsTimePresentation {
    return PillsTimePresentation(
        hour = hour,
        minute = minute
    )
}

fun PillsDuration.toPresentation(): TakingPillsDurationPresentation {
    return TakingPillsDurationPresentation(
        value = value,
        type = type
    )
}

fun PillsDosage.toPresentation(): PillsDosagePresentation {
    return PillsDosagePresentation(
        value = value,
        type = type
    )
}

/**
 * id is kept, so a round trip keeps the course's identity, while notification ids do not survive
 * it.
 */
fun PillsCourse.toPresentation(): PillsCoursePresentation {
    return PillsCoursePresentation(
        id = id,
        title = title,
        dosage = dosage.toPresentation(),
        duration = duration?.toPresentation(),
        feature = feature,
        times = times.map { it.toPresentation() },
        scheme = when (scheme) {
            is TakingPillsScheme.TakingPillsSchemeDays ->
                scheme.toPresentation()
            is TakingPillsScheme.TakingPillsSchemeInterval ->
                scheme.toPresentation()
            else -> TakingPillsScheme.TakingPillsSchemeDays(arrayListOf(Calendar.SUNDAY)).toPresentation()
        },
        note = note,
        date = date
    )
}

/**
 * selectedDays becomes days, and in the next mapper interval and intervalType become value and
 * type.
 */
fun TakingPillsScheme.TakingPillsSchemeDays.toPresentation(): PillsSchemePresentation.PillsSchemeDaysPresentation {
    return PillsSchemePresentation.PillsSchemeDaysPresentation(
        days = selectedDays
    )
}

fun TakingPillsScheme.TakingPillsSchemeInterval.toPresentation(): PillsSchemePresentation.PillsSchemeIntervalPresentation {
    return PillsSchemePresentation.PillsSchemeIntervalPresentation(
        value = interval,
        type = intervalType
    )
}
