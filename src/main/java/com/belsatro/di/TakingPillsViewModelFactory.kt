/*
 * Builds the pill-taking view model around the local course repository, which resolves to the same
 * singleton on every call.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.viewmodel.pills.TakingPillsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored.
 */
internal val TakingPillsViewModelFactory: (Scope, DefinitionParameters) -> TakingPillsViewModel = { scope, _ ->
    TakingPillsViewModel(
        repository = scope.get<ILocalCourseRepository>(),
    )
}
