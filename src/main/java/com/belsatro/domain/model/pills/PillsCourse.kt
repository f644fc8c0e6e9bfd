/*
 * Describes one pill course: dose, optional duration, meal timing, times, scheme and note, with
 * date and notifications kept as mutable vars.
 */
package com.belsatro.domain.model.pills

data class PillsCourse(
    val id: String,
    val title: String?,
    val dosage: PillsDosage,
    val duration: PillsDuration?,
    val feature: Feature,
    val times: List<PillsTime>,
    val scheme: TakingPillsScheme,
    val note: String?,
    var date: Long,
    var notifications: List<PillsNotification>
)
