/*
 * Fetches pollen monitoring data for a city.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.pollen.responce.PollenMonitoringResponse
import com.belsatro.domain.model.city.CityModel

class PollenMonitoringDataSource(
    private val api: ClientApi
) {

    suspend fun getPollenMonitoring(city: CityModel): PollenMonitoringResponse {
        // The server identifies the city by its name alone.
        return api.getPollenMonitoring(city.name)
    }
}
