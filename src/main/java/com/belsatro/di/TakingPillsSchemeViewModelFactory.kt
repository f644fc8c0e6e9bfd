/*
 * Builds the pill-taking scheme view model, which takes no dependencies.
 */
package com.belsatro.di

import com.belsatro.viewmodel.pills.TakingPillsSchemeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Neither the scope nor the parameters are used.
 */
internal val TakingPillsSchemeViewModelFactory: (Scope, DefinitionParameters) -> TakingPillsSchemeViewModel = { _, _ ->
    TakingPillsSchemeViewModel()
}
