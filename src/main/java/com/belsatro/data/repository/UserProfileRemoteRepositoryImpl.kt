/*
 * Forwards profile reads and changes to a remote data source and converts each response to a
 * model. Each result is stored in the shared UserDataHolder before it is returned, so the holder
 * matches the latest response.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.UserDataSource
import com.belsatro.domain.UserDataHolder
import com.belsatro.domain.model.user.UserProfileModel
import com.belsatro.domain.repository.IUserRepository

class UserProfileRemoteRepositoryImpl(
    private val dataSource: UserDataSource,
) : IUserRepository {

    override suspend fun getUserProfile(): UserProfileModel {
        // If the data source throws, the holder keeps its previous profile.
        return dataSource.getUserProfile().toModel().also {
            UserDataHolder.getInstance().setUserProfile(it)
        }
    }

    override suspend fun changePassword(password: String): UserProfileModel {
        return dataSource.changePassword(password).toModel().also {
            UserDataHolder.getInstance().setUserProfile(it)
        }
    }

    override suspend fun updateUserProfile(username: String): UserProfileModel {
        return dataSource.updateUserProfile(username).toModel().also {
            UserDataHolder.getInstance().setUserProfile(it)
        }
    }

}
