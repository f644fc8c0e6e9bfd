/*
 * Suspend profile calls; reading the profile, changing the password and renaming each return a
 * UserProfileModel.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.user.UserProfileModel

interface IUserRepository {
    suspend fun getUserProfile(): UserProfileModel

    suspend fun changePassword(password: String): UserProfileModel

    suspend fun updateUserProfile(username: String): UserProfileModel
}
