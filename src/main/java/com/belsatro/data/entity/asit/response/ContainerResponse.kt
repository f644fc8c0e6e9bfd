/*
 * Holds a server medication container with its dosage options and converts it to ContainerModel.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.ContainerModel

class ContainerResponse(
    private val uid: String,
    private val title: String,
    private val description: String,
    private val imageUri: String,
    private val kind: String,
    private val dosages: List<DosageResponse>
) {

    /**
     * Renames uid to id and imageUri to image, and converts each dosage through
     * DosageResponse.toModel, keeping order.
     */
    fun toModel(): ContainerModel {
        return ContainerModel(
            id = uid,
            title = title,
            description = description,
            image = imageUri,
            kind = kind,
            dosages = dosages.map(DosageResponse::toModel)
        )
    }

}
