package com.belsatro.domain

import com.belsatro.domain.model.user.UserProfileModel

/**
 * Singleton class to hold user data.
 */
class UserDataHolder private constructor() {
    companion object {
        /**
         * Created once and reused afterwards, so every caller shares the same profile.
         */
        @JvmField
        val instance = UserDataHolder()

        fun getInstance() = instance
    }

    @JvmField
    var userProfile: UserProfileModel? = null

    fun hasUserProfile() = userProfile != null

    /**
     * Throws if no profile has been set; check hasUserProfile first.
     */
    fun requireUserProfile() = userProfile!!

    fun getUserProfile() = userProfile

    fun setUserProfile(userProfileModel: UserProfileModel) {
        this.userProfile = userProfileModel
    }
}
