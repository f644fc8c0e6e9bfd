/*
 * Builds a LocalNotificationTokenDataSource whose only dependency is the ISecurityProvider from
 * Koin, so it needs no ClientApi.
 */
package com.belsatro.di

import com.belsatro.data.datasource.LocalNotificationTokenDataSource
import com.belsatro.domain.security.ISecurityProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of [LocalNotificationTokenDataSource]
 */
internal object LocalNotificationTokenDataSourceDefinition : (Scope, DefinitionParameters) -> LocalNotificationTokenDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalNotificationTokenDataSource {
        // Throws if ISecurityProvider has no Koin registration.
        return LocalNotificationTokenDataSource(
            scope.get<ISecurityProvider>(),
        )
    }
}
