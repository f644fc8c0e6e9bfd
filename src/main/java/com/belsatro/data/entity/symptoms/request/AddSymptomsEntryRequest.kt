package com.belsatro.data.entity.symptoms.request

import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddSymptomsEntryRequest(
    private val date: String,
    private val time: String,
    private val severity: SymptomsSeverity,
    private val symptoms: String?,
) {
    companion object {
        /**
         * Date and time are formatted with Locale.US. If model.time is null, the time comes
         * from date itself, so 14:05 on that Date becomes "14:05".
         */
        fun fromModel(
            date: Date,
            model: SymptomsEntryModel,
        ) = AddSymptomsEntryRequest(
            date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date),
            time = model.time ?: SimpleDateFormat("HH:mm", Locale.US).format(date),
            severity = model.severity,
            symptoms = model.symptoms,
        )
    }
}
