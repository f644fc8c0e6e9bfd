/*
 * Supplies the IUserRepository as UserProfileRemoteRepositoryImpl and gives it the UserDataSource
 * resolved from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.UserDataSource
import com.belsatro.data.repository.UserProfileRemoteRepositoryImpl
import com.belsatro.domain.repository.IUserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserRepositoryFactory : (Scope, DefinitionParameters) -> IUserRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IUserRepository {
        // This line pairs the interface with its implementation, whose name does not mirror
        // IUserRepository.
        return UserProfileRemoteRepositoryImpl(scope.get<UserDataSource>())
    }
}
