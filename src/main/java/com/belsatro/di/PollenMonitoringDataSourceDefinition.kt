/*
 * Builds a PollenMonitoringDataSource on top of the Koin-provided ClientApi, and each invoke call
 * creates a new object.
 */
package com.belsatro.di

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.datasource.PollenMonitoringDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [PollenMonitoringDataSource]
 */
internal object PollenMonitoringDataSourceDefinition : (Scope, DefinitionParameters) -> PollenMonitoringDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PollenMonitoringDataSource {
        // The ClientApi lookup throws when no definition for it exists in the scope.
        return PollenMonitoringDataSource(
            scope.get<ClientApi>()
        )
    }
}
