/*
 * Holds one password string as the only field of a password-change request.
 */
package com.belsatro.data.entity.auth.request

class ChangePasswordRequest(private val password: String)
