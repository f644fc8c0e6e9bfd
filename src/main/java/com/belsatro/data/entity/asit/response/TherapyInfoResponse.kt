/*
 * Unwraps a single therapy and delegates conversion to TherapyResponse.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.TherapyModel

class TherapyInfoResponse(
    private val therapy: TherapyResponse
) {

    fun toModel(): TherapyModel {
        return therapy.toModel()
    }

}
