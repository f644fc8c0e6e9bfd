/*
 * Builds an AuthDataSource from two Koin bindings, the ClientApi and the ISecurityProvider, both
 * resolved from the scope passed in.
 */
package com.belsatro.di

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.datasource.AuthDataSource
import com.belsatro.domain.security.ISecurityProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [AuthDataSource]
 */
internal object AuthDataSourceDefinition : (Scope, DefinitionParameters) -> AuthDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthDataSource {
        // Each lookup throws if its type has no registration in the scope.
        return AuthDataSource(
            scope.get<ClientApi>(),
            scope.get<ISecurityProvider>()
        )
    }
}
