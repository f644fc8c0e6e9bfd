/*
 * Supplies Koin with a factory that builds the pollen monitoring repository from a pollen
 * monitoring data source, which must already be bound in the scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.PollenMonitoringDataSource
import com.belsatro.data.repository.PollenMonitoringRepositoryImp
import com.belsatro.domain.repository.IPollenMonitoringRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val pollenMonitoringRepositoryDefinition: Scope.(DefinitionParameters) -> IPollenMonitoringRepository = {
    PollenMonitoringRepositoryImp(
        get<PollenMonitoringDataSource>()
    )
}
