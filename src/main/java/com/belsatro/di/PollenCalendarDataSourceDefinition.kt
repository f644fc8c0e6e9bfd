/*
 * Builds a PollenCalendarDataSource backed by the ClientApi resolved from the Koin scope given to
 * invoke, and each call yields a new instance.
 */
package com.belsatro.di

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.datasource.PollenCalendarDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [PollenCalendarDataSource]
 */
internal object PollenCalendarDataSourceDefinition : (Scope, DefinitionParameters) -> PollenCalendarDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PollenCalendarDataSource {
        // Fails with a Koin error if ClientApi is not registered.
        return PollenCalendarDataSource(
            scope.get<ClientApi>()
        )
    }
}
