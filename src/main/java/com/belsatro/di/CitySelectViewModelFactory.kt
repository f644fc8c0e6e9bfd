/*
 * Builds the city selection view model for the Koin container from the city repository singleton.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ICityRepository
import com.belsatro.viewmodel.pollen.CitySelectViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Any parameters passed to the definition are ignored.
 */
internal val CitySelectViewModelFactory: (Scope, DefinitionParameters) -> CitySelectViewModel = { scope, _ ->
    CitySelectViewModel(repository = scope.get<ICityRepository>())
}
