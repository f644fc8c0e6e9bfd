/*
 * Sends a notification token to one of two sources, chosen by whether a user token is already
 * stored locally.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.LocalNotificationTokenDataSource
import com.belsatro.data.datasource.RemoteNotificationTokenDataSource
import com.belsatro.domain.repository.INotificationTokenRepository

class NotificationTokenRepository (
    private val remoteDataSource: RemoteNotificationTokenDataSource,
    private val localDataSource: LocalNotificationTokenDataSource
) : INotificationTokenRepository {

    override suspend fun saveNotificationToken(token: String) {
        // With a stored user token the token goes only to the remote source; without one it is
        // kept only locally.
        if (localDataSource.hasUserToken())
            remoteDataSource.saveNotificationToken(token)
        else
            localDataSource.saveNotificationToken(token)
    }
}
