/*
 * Holds the auth token string carried by a sign-in response.
 */
package com.belsatro.data.entity.auth.response

class SignInResponse(val authToken: String)
