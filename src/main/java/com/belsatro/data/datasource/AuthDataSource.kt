/*
 * Runs authentication calls through ClientApi and keeps the resulting session token in
 * ISecurityProvider. Sign-in and email confirmation store the authToken from the response.
 * Sign-up, code resend and password reset only return the server's empty response and leave the
 * stored token untouched. The notification token is read and cleared locally, while
 * sendNotificationToken uploads it separately.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.auth.request.ResendCodeRequest
import com.belsatro.data.entity.auth.request.ResetPasswordRequest
import com.belsatro.data.entity.auth.request.SignInRequest
import com.belsatro.data.entity.auth.request.SignUpRequest
import com.belsatro.data.entity.common.EmptyBodyResponse
import com.belsatro.data.entity.notification_token.SaveNotificationTokenRequest
import com.belsatro.domain.security.ISecurityProvider

class AuthDataSource(private val api: ClientApi, private val securityProvider: ISecurityProvider) {
    /**
     * The token is stored only after api.signIn returns. If the call throws, any token stored
     * earlier stays in place.
     */
    suspend fun signIn(email: String, password: String) {
        val request = SignInRequest(email = email, password = password)

        val response = api.signIn(request)
        securityProvider.setUserToken(response.authToken)
    }

    suspend fun signUp(email: String, password: String): EmptyBodyResponse {
        val request = SignUpRequest(email = email, password = password)
        return api.signUp(request)
    }

    /**
     * The email and code go to the API as separate arguments, not as a request object. A
     * successful confirmation logs the user in by storing the returned token.
     */
    suspend fun confirmEmail(email: String, code: String) {
        val response = api.confirmEmail(email, code)
        securityProvider.setUserToken(response.authToken)
    }

    suspend fun resendCode(email: String): EmptyBodyResponse {
        val request = ResendCodeRequest(email = email)
        return api.resendCode(request)
    }

    suspend fun resetPassword(email: String): EmptyBodyResponse {
        val request = ResetPasswordRequest(email = email)
        return api.resetPassword(request)
    }

    fun hasUserToken() = securityProvider.hasUserToken()

    fun getNotificationToken() = securityProvider.getNotificationToken()

    fun clearNotificationToken() = securityProvider.clearNotificationToken()

    /**
     * Only uploads the given token. It does not write the token to securityProvider, so storing it
     * locally is up to the caller.
     */
    suspend fun sendNotificationToken(token: String) {
        val request = SaveNotificationTokenRequest(token = token)
        api.saveNotificationToken(request)
    }
}
