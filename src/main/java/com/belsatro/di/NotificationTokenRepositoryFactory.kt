/*
 * Creates the INotificationTokenRepository by combining a remote and a local notification-token
 * data source, both resolved from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.LocalNotificationTokenDataSource
import com.belsatro.data.datasource.RemoteNotificationTokenDataSource
import com.belsatro.data.repository.NotificationTokenRepository
import com.belsatro.domain.repository.INotificationTokenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationTokenRepositoryFactory : (Scope, DefinitionParameters) -> INotificationTokenRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): INotificationTokenRepository {
        // The argument order follows NotificationTokenRepository's constructor, with the remote
        // source first and the local source second. Each source is fetched separately, so both
        // need their own definitions.
        return NotificationTokenRepository(scope.get<RemoteNotificationTokenDataSource>(), scope.get<LocalNotificationTokenDataSource>())
    }
}
