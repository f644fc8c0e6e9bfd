/*
 * Same shape as SignInRequest: read-only email, then password, nothing more.
 */
package com.belsatro.data.entity.auth.request

class SignUpRequest(
    val email: String,
    val password: String
)
