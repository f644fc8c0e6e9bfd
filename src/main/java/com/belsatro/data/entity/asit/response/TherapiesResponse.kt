/*
 * Wraps the therapy list and converts each entry through TherapyResponse.toModel, in order.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.TherapyModel

class TherapiesResponse(
    private val list: List<TherapyResponse>
) {

    fun toModel(): List<TherapyModel> {
        return list.map(TherapyResponse::toModel)
    }

}
