/*
 * Holds a server dosage option and maps it to DosageModel, with uid becoming id.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.DosageModel

class DosageResponse(
    private val uid: String,
    private val title: String
) {

    fun toModel(): DosageModel {
        return DosageModel(
            id = uid,
            title = title
        )
    }

}
