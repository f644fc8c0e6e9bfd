/*
 * Creates AnamnesisViewModel for Koin, wiring in the anamnesis repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IAnamnesisRepository
import com.belsatro.viewmodel.anamnesis.AnamnesisViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [AnamnesisViewModel] */
internal object AnamnesisViewModelFactory : Function2<Scope, DefinitionParameters, AnamnesisViewModel> {

    /**
     * Ignores its parameters; if the scope has no repository definition, creation fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnamnesisViewModel {
        return AnamnesisViewModel(
            scope.get<IAnamnesisRepository>()
        )
    }
}
