/*
 * Returns pollen monitoring data per city. The data source is called only the first time a city is
 * requested, and the mapped result is then kept in an in-memory map for the lifetime of this
 * instance.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.PollenMonitoringDataSource
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.monitoring.PollenMonitoringModel
import com.belsatro.domain.repository.IPollenMonitoringRepository

class PollenMonitoringRepositoryImp(
    private val dataSource: PollenMonitoringDataSource
) : IPollenMonitoringRepository {

    /**
     * Lookups depend on how CityModel defines equality, and entries are never removed.
     */
    private var cachedPollenMonitoring = mutableMapOf<CityModel,PollenMonitoringModel>()

    override suspend fun getPollenMonitoring(city: CityModel): PollenMonitoringModel =
        cachedPollenMonitoring[city] ?: dataSource.getPollenMonitoring(city)
            .toModel()
            .also {
                cachedPollenMonitoring[city] = it
            }
}
