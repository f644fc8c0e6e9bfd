/*
 * Creates ASITViewModel for Koin from the ASIT repository in the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IASITRepository
import com.belsatro.viewmodel.asit.ASITViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [ASITViewModel] */
internal object ASITViewModelFactory : Function2<Scope, DefinitionParameters, ASITViewModel> {

    /**
     * The parameters argument is unused, so callers need not pass any values.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ASITViewModel {
        return ASITViewModel(
            scope.get<IASITRepository>()
        )
    }
}
