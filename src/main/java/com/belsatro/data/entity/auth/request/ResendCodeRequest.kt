/*
 * Holds a single read-only email string and declares nothing else.
 */
package com.belsatro.data.entity.auth.request

class ResendCodeRequest(val email: String)
