/*
 * Maps one server symptom entry to its domain model, keeping id, time, severity and text, and
 * flattening the attached files to their URL strings.
 */
package com.belsatro.data.entity.symptoms.response

import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.symptoms.SymptomsEntryModel

class SymptomsEntryResponse(
    val id: Int,
    val time: String?,
    val severity: SymptomsSeverity,
    val symptoms: String?,
    val files: List<FilesResponse>
) {
    fun toModel() = SymptomsEntryModel(
        id,
        time,
        severity,
        symptoms,
        files.map { it.fileURL }
    )
}
