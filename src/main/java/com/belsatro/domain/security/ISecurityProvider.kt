/*
 * Declares get, set, presence-check and clear operations for two separate tokens: a user token and
 * a notification token.
 */
package com.belsatro.domain.security

interface ISecurityProvider {

    fun getUserToken(): String?

    fun setUserToken(token: String)

    fun hasUserToken(): Boolean

    fun clearUserToken()


    fun getNotificationToken(): String?

    fun setNotificationToken(token: String)

    fun hasNotificationToken(): Boolean

    fun clearNotificationToken()
}
