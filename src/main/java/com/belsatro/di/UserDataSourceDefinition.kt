/*
 * Builds a UserDataSource wired to the ClientApi that Koin resolves from the supplied scope.
 */
package com.belsatro.di

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.datasource.UserDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [UserDataSource]
 */
internal object UserDataSourceDefinition : (Scope, DefinitionParameters) -> UserDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDataSource {
        // Throws at resolution if ClientApi has no registration.
        return UserDataSource(scope.get<ClientApi>())
    }
}
