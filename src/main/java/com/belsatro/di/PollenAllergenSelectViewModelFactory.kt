/*
 * Builds the pollen allergen selection view model and resolves its repository from the scope the
 * lambda is invoked with.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IPollenAllergenRepository
import com.belsatro.viewmodel.pollen.PollenAllergenSelectViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored.
 */
internal val PollenAllergenSelectViewModelFactory: (Scope, DefinitionParameters) -> PollenAllergenSelectViewModel = { scope, _ ->
    PollenAllergenSelectViewModel(repository = scope.get<IPollenAllergenRepository>())
}
