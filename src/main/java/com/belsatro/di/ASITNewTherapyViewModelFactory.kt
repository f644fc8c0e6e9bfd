/*
 * Creates ASITNewTherapyViewModel for Koin; its Function2 signature matches a definition lambda
 * that takes a scope and parameters.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IASITRepository
import com.belsatro.viewmodel.asit.ASITNewTherapyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [ASITNewTherapyViewModel] */
internal object ASITNewTherapyViewModelFactory : Function2<Scope, DefinitionParameters, ASITNewTherapyViewModel> {

    /**
     * Call parameters are ignored, and the only dependency is the ASIT repository taken from the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ASITNewTherapyViewModel {
        return ASITNewTherapyViewModel(
            scope.get<IASITRepository>()
        )
    }
}
