/*
 * Creates ASITEditTherapyViewModel as a Koin definition, pairing an EditTherapyModel passed by the
 * caller with the ASIT repository resolved from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.domain.repository.IASITRepository
import com.belsatro.viewmodel.asit.ASITEditTherapyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [ASITEditTherapyViewModel] */
internal object ASITEditTherapyViewModelFactory : Function2<Scope, DefinitionParameters, ASITEditTherapyViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ASITEditTherapyViewModel {
        // The first parameter must be the EditTherapyModel the editor starts from, since
        // parameters are read by position.
        val initialModel: EditTherapyModel = parameters.component1()
        return ASITEditTherapyViewModel(
            initialModel,
            scope.get<IASITRepository>()
        )
    }
}
