/*
 * Creates UserProfileViewModel for Koin, combining the user repository with the local course
 * repository, both taken from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.domain.repository.IUserRepository
import com.belsatro.viewmodel.UserProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [UserProfileViewModel] */
internal object UserProfileViewModelFactory : Function2<Scope, DefinitionParameters, UserProfileViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileViewModel {
        // Neither argument comes from call parameters, and the two repositories are passed in this
        // order to match the constructor.
        return UserProfileViewModel(
            scope.get<IUserRepository>(),
            scope.get<ILocalCourseRepository>()
        )
    }
}
