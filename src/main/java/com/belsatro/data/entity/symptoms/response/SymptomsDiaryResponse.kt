/*
 * Wraps the server's list of diary days and maps each day to the domain diary model.
 */
package com.belsatro.data.entity.symptoms.response

import com.belsatro.domain.model.symptoms.SymptomsDiaryModel

class SymptomsDiaryResponse(
    val dermaDiaries: List<SymptomsDayEntriesResponse>
) {
    fun toModel() = SymptomsDiaryModel(
        dermaDiaries.map { it.toModel() }
    )
}
