/*
 * Creates CrossAllergyViewModel for Koin, injecting the cross-allergen repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ICrossAllergenRepository
import com.belsatro.viewmodel.cross_allergen.CrossAllergyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [CrossAllergyViewModel] */
internal object CrossAllergyViewModelFactory : Function2<Scope, DefinitionParameters, CrossAllergyViewModel> {

    /**
     * Parameters are ignored, so the view model takes no per-call input.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrossAllergyViewModel {
        return CrossAllergyViewModel(
            scope.get<ICrossAllergenRepository>()
        )
    }
}
