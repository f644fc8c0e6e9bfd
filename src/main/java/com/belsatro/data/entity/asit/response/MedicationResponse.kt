/*
 * Holds a server medication entry and maps it to MedicationModel, with uid renamed to id and
 * imageUri to image.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.MedicationModel

class MedicationResponse(
    private val uid: String,
    private val title: String,
    private val description: String,
    private val imageUri: String
) {

    fun toModel(): MedicationModel {
        return MedicationModel(
            id = uid,
            title = title,
            description = description,
            image = imageUri
        )
    }

}
