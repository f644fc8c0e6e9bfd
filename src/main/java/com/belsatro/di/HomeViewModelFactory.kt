/*
 * Koin definition that builds a home view model around the shared home repository.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IHomeRepository
import com.belsatro.viewmodel.HomeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters passed to the definition are unused.
 */
internal val HomeViewModelFactory: (Scope, DefinitionParameters) -> HomeViewModel = { scope, _ ->
    HomeViewModel(
        repository = scope.get<IHomeRepository>(),
    )
}
