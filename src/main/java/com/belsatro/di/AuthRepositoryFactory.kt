/*
 * Produces the IAuthRepository by handing the scope's AuthDataSource to AuthRepositoryImpl.
 */
package com.belsatro.di

import com.belsatro.data.datasource.AuthDataSource
import com.belsatro.data.repository.AuthRepositoryImpl
import com.belsatro.domain.repository.IAuthRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthRepositoryFactory : (Scope, DefinitionParameters) -> IAuthRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IAuthRepository {
        // AuthDataSource must be resolvable from this scope when the definition is invoked, or the
        // call fails.
        return AuthRepositoryImpl(scope.get<AuthDataSource>())
    }
}
