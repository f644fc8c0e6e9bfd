/*
 * Converts pollen monitoring data, a list of dated allergen groups, into PollenMonitoringModel.
 * Each date entry converts its allergen groups through AllergenGroupResponse's own toModel.
 */
package com.belsatro.data.entity.pollen.responce

import com.belsatro.data.entity.allergens.pollen.response.AllergensResponse
import com.belsatro.data.entity.common.date.ServerDateFull
import com.belsatro.domain.model.pollen.monitoring.DateMonitoringModel
import com.belsatro.domain.model.pollen.monitoring.PollenMonitoringModel

class PollenMonitoringResponse(
    private val monitoring: List<DateMonitoringResponse>?,
) {
    /**
     * A null monitoring list becomes an empty model list.
     */
    fun toModel() = PollenMonitoringModel(
        monitoring.orEmpty().map { it.toModel() },
    )

    class DateMonitoringResponse(
        private val date: ServerDateFull,
        private val allergens: List<AllergensResponse.AllergenGroupResponse>?,
    ) {
        fun toModel() = DateMonitoringModel(
            date = date.date,
            allergens = allergens?.map { it.toModel() },
        )
    }
}
