/*
 * Pairs a read-only email with a read-only password; no behaviour.
 */
package com.belsatro.data.entity.auth.request

class SignInRequest(
    val email: String,
    val password: String
)
