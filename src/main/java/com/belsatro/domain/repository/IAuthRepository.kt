/*
 * Suspend email-based auth steps: sign in, sign up, confirm with a code, resend the code, reset
 * the password.
 */
package com.belsatro.domain.repository

interface IAuthRepository {

    suspend fun signIn(email: String, password: String)

    suspend fun signUp(email: String, password: String)

    suspend fun confirmEmail(email: String, code: String)

    suspend fun resendCode(email: String)

    suspend fun resetPassword(email: String)

}
