/*
 * One read-only email property; no methods, defaults or checks on it.
 */
package com.belsatro.data.entity.auth.request

class ResetPasswordRequest(val email: String)
