/*
 * Requests the pollen calendar for one city and one allergen group.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.pollen.responce.PollenCalendarResponse
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel

class PollenCalendarDataSource(
    private val api: ClientApi,
) {

    suspend fun getPollenCalendar(
        city: CityModel,
        allergenGroup: AllergenModel.AllergenGroup
    ): PollenCalendarResponse {
        // Only the name fields are sent, so a city and group with the same names produce the same
        // request.
        return api.getPollenCalendar(city.name, allergenGroup.name)
    }
}
