/*
 * Creates AuthViewModel for Koin, giving it both the auth repository and the user repository from
 * the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.domain.repository.IUserRepository
import com.belsatro.viewmodel.AuthViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [AuthViewModel] */
internal object AuthViewModelFactory : Function2<Scope, DefinitionParameters, AuthViewModel> {

    /**
     * Both repositories are resolved from the same scope in constructor argument order, and no
     * call parameters are read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthViewModel {
        return AuthViewModel(
            scope.get<IAuthRepository>(),
            scope.get<IUserRepository>()
        )
    }
}
