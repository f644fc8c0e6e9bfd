/*
 * Builds a NewCourseViewModel for Koin from the resolving scope. It ignores the definition
 * parameters and takes both dependencies from the container.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.notifications.pills.manager.PillsManager
import com.belsatro.viewmodel.pills.NewCourseViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewCourseViewModelDefinition :
    Function2<Scope, DefinitionParameters, NewCourseViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NewCourseViewModel {
        // Each lookup passes no qualifier and no parameters, so it resolves the unqualified
        // definition of that type.
        return NewCourseViewModel(
            repository = scope.get(ILocalCourseRepository::class, null,  null),
            pillsManager = scope.get(PillsManager::class, null, null)
        )
    }
}
