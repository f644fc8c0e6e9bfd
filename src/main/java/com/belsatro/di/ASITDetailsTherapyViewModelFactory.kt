/*
 * Creates ASITDetailsTherapyViewModel as a Koin definition: the therapy id comes from the call
 * parameters and the ASIT repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IASITRepository
import com.belsatro.viewmodel.asit.ASITDetailsTherapyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [ASITDetailsTherapyViewModel] */
internal object ASITDetailsTherapyViewModelFactory : Function2<Scope, DefinitionParameters, ASITDetailsTherapyViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ASITDetailsTherapyViewModel {
        // The caller must pass the therapy id as the first parameter, typed String.
        val therapyId: String = parameters.component1()
        return ASITDetailsTherapyViewModel(
            therapyId,
            scope.get<IASITRepository>()
        )
    }
}
