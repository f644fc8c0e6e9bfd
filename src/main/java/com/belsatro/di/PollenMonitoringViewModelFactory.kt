/*
 * Builds the pollen monitoring view model from four repositories resolved out of the Koin scope.
 * It shares the city, allergen and calendar singletons with the pollen calendar view model.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ICityRepository
import com.belsatro.domain.repository.IPollenAllergenRepository
import com.belsatro.domain.repository.IPollenCalendarRepository
import com.belsatro.domain.repository.IPollenMonitoringRepository
import com.belsatro.viewmodel.pollen.PollenMonitoringViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * If any of the four bindings is missing, scope.get throws when this lambda runs.
 */
internal val PollenMonitoringViewModelFactory: (Scope, DefinitionParameters) -> PollenMonitoringViewModel = { scope, _ ->
    PollenMonitoringViewModel(
        citiesRepository = scope.get<ICityRepository>(),
        allergenRepository = scope.get<IPollenAllergenRepository>(),
        pollenMonitoringRepository = scope.get<IPollenMonitoringRepository>(),
        pollenCalendarRepository = scope.get<IPollenCalendarRepository>(),
    )
}
