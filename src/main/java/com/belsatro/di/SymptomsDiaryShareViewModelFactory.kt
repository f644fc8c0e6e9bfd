/*
 * Creates SymptomsDiaryShareViewModel for Koin with the symptoms diary repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.belsatro.viewmodel.symptoms.SymptomsDiaryShareViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [SymptomsDiaryShareViewModel] */
internal object SymptomsDiaryShareViewModelFactory : Function2<Scope, DefinitionParameters, SymptomsDiaryShareViewModel> {

    /**
     * No call parameters are read; the same repository type also feeds the new-entry and
     * view-entry view models.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SymptomsDiaryShareViewModel {
        return SymptomsDiaryShareViewModel(
            scope.get<ISymptomsDiaryRepository>()
        )
    }
}
