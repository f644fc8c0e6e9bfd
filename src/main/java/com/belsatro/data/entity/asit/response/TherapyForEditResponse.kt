/*
 * Unwraps the nested therapy object and delegates conversion to EditTherapyResponse.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.EditTherapyModel

class TherapyForEditResponse(
    private val therapy: EditTherapyResponse
) {

    fun toModel(): EditTherapyModel {
        return therapy.toModel()
    }

}
