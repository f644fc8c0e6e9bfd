/*
 * Builds an AnamnesisDataSource from the ClientApi registered in Koin, as an object matching the
 * function shape Koin uses for definitions.
 */
package com.belsatro.di

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.datasource.AnamnesisDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [AnamnesisDataSource]
 */
internal object AnamnesisDataSourceDefinition : (Scope, DefinitionParameters) -> AnamnesisDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnamnesisDataSource {
        // Throws if no ClientApi is registered in the scope.
        return AnamnesisDataSource(scope.get<ClientApi>())
    }
}
