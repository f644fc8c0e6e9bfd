/*
 * One symptom diary entry, with an id, an optional time and text, a severity and photo strings.
 */
package com.belsatro.domain.model.symptoms

import com.belsatro.domain.model.common.SymptomsSeverity

data class SymptomsEntryModel(
    val id: Int,
    val time: String?,
    val severity: SymptomsSeverity,
    val symptoms: String?,
    val photos: List<String>,
) {
    companion object {
        /**
         * Placeholder entry with id -1, blank time and text, NONE severity and no photos.
         */
        fun empty() = SymptomsEntryModel(-1, "", SymptomsSeverity.SYMPTOMS_SEVERITY_NONE, "", listOf())
    }
}
