/*
 * Builds a QuizDataSource from the ClientApi registered in Koin.
 */
package com.belsatro.di

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.datasource.QuizDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [QuizDataSource]
 */
internal object QuizDataSourceDefinition : (Scope, DefinitionParameters) -> QuizDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuizDataSource {
        // scope.get throws if ClientApi is missing, and a new QuizDataSource is made on every
        // call.
        return QuizDataSource(scope.get<ClientApi>())
    }
}
