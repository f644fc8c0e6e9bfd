/*
 * Holds one day's symptom entries and reports the highest severity among them.
 */
package com.belsatro.domain.model.symptoms

import com.belsatro.domain.model.common.SymptomsSeverity
import java.time.LocalDate

class SymptomsDayEntriesModel(val date: LocalDate, val entries: List<SymptomsEntryModel>) {
    /**
     * The fold starts from UNDEFINED, so an empty day returns UNDEFINED. Only a strictly higher
     * severityLevel replaces the running maximum, so on a tie the earlier entry's severity is
     * kept.
     */
    fun getMaximalSeverity(): SymptomsSeverity = entries.fold(
        SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED,
        { max, model ->
            if (model.severity.severityLevel > max.severityLevel)
                model.severity
            else
                max
        })
}
