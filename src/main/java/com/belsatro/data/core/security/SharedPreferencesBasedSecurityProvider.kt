/*
 * Adapts AppPreferences to the ISecurityProvider contract by passing the user token and the
 * notification token straight to it for reading, writing and clearing. The has-checks read through
 * the getters, so they reflect whatever the preferences return right now.
 */
package com.belsatro.data.core.security

import com.belsatro.AppPreferences
import com.belsatro.domain.security.ISecurityProvider

class SharedPreferencesBasedSecurityProvider(private val preferences: AppPreferences) : ISecurityProvider {
    override fun getUserToken(): String? = preferences.getUserToken()

    override fun setUserToken(token: String) {
        preferences.setUserToken(token)
    }

    override fun clearUserToken() {
        preferences.clearUserToken()
    }

    /**
     * A stored token that is null, empty or whitespace only, such as "  ", counts as absent, so
     * this returns false for it.
     */
    override fun hasUserToken(): Boolean {
        return getUserToken().isNullOrBlank().not()
    }

    override fun getNotificationToken(): String? = preferences.getNotificationToken()

    override fun setNotificationToken(token: String) {
        preferences.setNotificationToken(token)
    }

    override fun clearNotificationToken() {
        preferences.clearNotificationToken()
    }

    override fun hasNotificationToken(): Boolean {
        return getNotificationToken().isNullOrBlank().not()
    }
}
