/*
 * Wraps a medication list and converts each entry to MedicationModel, preserving order.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.MedicationModel

class MedicationsResponse(
    private val medications: List<MedicationResponse>
) {

    fun toModel(): List<MedicationModel> {
        return medications.map(MedicationResponse::toModel)
    }

}
