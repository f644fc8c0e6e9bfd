/*
 * Profile screen state holding a nullable username and a loading flag.
 */
package com.belsatro.viewmodel

data class ProfileViewState(
    val username: String?,
    val loading: Boolean
)
