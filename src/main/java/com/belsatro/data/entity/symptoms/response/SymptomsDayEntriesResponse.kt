/*
 * Maps one server day of symptom entries to its domain model, turning the server date into a local
 * date in the device's default zone and mapping each entry.
 */
package com.belsatro.data.entity.symptoms.response

import com.belsatro.data.entity.common.date.ServerDateShort
import com.belsatro.domain.model.symptoms.SymptomsDayEntriesModel
import java.time.ZoneId

class SymptomsDayEntriesResponse(
    val date: ServerDateShort,
    val entries: List<SymptomsEntryResponse>
) {
    fun toModel() = SymptomsDayEntriesModel(
        date.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
        entries.map { it.toModel() }
    )
}
