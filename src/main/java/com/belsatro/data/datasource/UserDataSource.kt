/*
 * Forwards profile reads and updates to ClientApi, wrapping each argument in its request object;
 * every call returns the server's UserProfileResponse.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.auth.request.ChangePasswordRequest
import com.belsatro.data.entity.user.request.UpdateUserProfileRequest
import com.belsatro.data.entity.user.response.UserProfileResponse

class UserDataSource(private val api: ClientApi) {

    suspend fun getUserProfile(): UserProfileResponse = api.getProfile()

    /**
     * The new password is sent exactly as given, with no local check.
     */
    suspend fun changePassword(password: String): UserProfileResponse =
        api.changePassword(ChangePasswordRequest(password))

    suspend fun updateUserProfile(username: String): UserProfileResponse =
        api.updateProfile(UpdateUserProfileRequest(username))
}
