/*
 * Registers the push notification token with the server by wrapping the string in a
 * SaveNotificationTokenRequest. Nothing is returned to the caller.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.notification_token.SaveNotificationTokenRequest

class RemoteNotificationTokenDataSource constructor(
    private val api: ClientApi,
) {

    suspend fun saveNotificationToken(token: String) {
        api.saveNotificationToken(SaveNotificationTokenRequest(token = token))
    }
}
