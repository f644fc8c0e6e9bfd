/*
 * Builds a FoodDiaryDataSource from the ClientApi bound in Koin, and each invoke call constructs a
 * new instance.
 */
package com.belsatro.di

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.datasource.FoodDiaryDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [FoodDiaryDataSource]
 */
internal object FoodDiaryDataSourceDefinition : (Scope, DefinitionParameters) -> FoodDiaryDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FoodDiaryDataSource {
        // Resolving ClientApi fails with a Koin error when nothing provides it.
        return FoodDiaryDataSource(scope.get<ClientApi>())
    }
}
