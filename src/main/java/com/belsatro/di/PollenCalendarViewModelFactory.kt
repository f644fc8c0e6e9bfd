/*
 * Builds the pollen calendar view model from three repositories resolved out of the Koin scope.
 * RepositoryModule binds each of them with single, so this view model shares those instances with
 * the other view models.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ICityRepository
import com.belsatro.domain.repository.IPollenAllergenRepository
import com.belsatro.domain.repository.IPollenCalendarRepository
import com.belsatro.viewmodel.pollen.PollenCalendarViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are unused.
 */
internal val PollenCalendarViewModelFactory: (Scope, DefinitionParameters) -> PollenCalendarViewModel = { scope, _ ->
    PollenCalendarViewModel(
        citiesRepository = scope.get<ICityRepository>(),
        allergenRepository = scope.get<IPollenAllergenRepository>(),
        pollenCalendarRepository = scope.get<IPollenCalendarRepository>(),
    )
}
