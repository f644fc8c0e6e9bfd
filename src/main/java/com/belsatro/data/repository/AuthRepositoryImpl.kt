/*
 * Forwards auth calls to the data source, and sign-in and email confirmation then push any stored
 * notification token. That push runs only after the source call returns, because it depends on a
 * user token existing. If the source call throws, the push is skipped.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.AuthDataSource
import com.belsatro.domain.repository.IAuthRepository

class AuthRepositoryImpl (
    private val dataSource: AuthDataSource
): IAuthRepository {

    override suspend fun signIn(email: String, password: String) {
        dataSource.signIn(email, password)
        updateNotificationToken()
    }

    override suspend fun confirmEmail(email: String, code: String) {
        dataSource.confirmEmail(email, code)
        updateNotificationToken()
    }

    override suspend fun resendCode(email: String) {
        dataSource.resendCode(email)
    }

    override suspend fun resetPassword(email: String) {
        dataSource.resetPassword(email)
    }

    override suspend fun signUp(email: String, password: String) {
        dataSource.signUp(email, password)
    }

    // Sends a pending push token once the user is signed in, then drops it locally
    private suspend fun updateNotificationToken() {
        if (dataSource.hasUserToken()) {
            dataSource.getNotificationToken()?.let {
                dataSource.sendNotificationToken(it)
                // Cleared only after the send returns, so a send that throws leaves the token
                // stored for the next sign-in.
                dataSource.clearNotificationToken()
            }
        }
    }

}
