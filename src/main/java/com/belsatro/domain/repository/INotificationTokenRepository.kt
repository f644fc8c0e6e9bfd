/*
 * A single suspend call that saves a notification token string.
 */
package com.belsatro.domain.repository

interface INotificationTokenRepository {
    suspend fun saveNotificationToken(token: String)
}
