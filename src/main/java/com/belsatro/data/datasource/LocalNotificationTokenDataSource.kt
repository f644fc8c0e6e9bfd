/*
 * Stores the push notification token through ISecurityProvider and reports whether a user token
 * exists. It makes no network calls.
 */
package com.belsatro.data.datasource

import com.belsatro.domain.security.ISecurityProvider

class LocalNotificationTokenDataSource(
    private val securityProvider: ISecurityProvider
) {

    fun hasUserToken(): Boolean {
        return securityProvider.hasUserToken()
    }

    fun saveNotificationToken(token: String) {
        securityProvider.setNotificationToken(token)
    }
}
