/*
 * A suspend lookup of pollen monitoring data for a given city.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.monitoring.PollenMonitoringModel

interface IPollenMonitoringRepository {

    suspend fun getPollenMonitoring(city: CityModel): PollenMonitoringModel
}
