/*
 * Creates SymptomsNewEntryViewModel for a given day: the LocalDate comes from the caller's
 * parameters and the symptoms diary repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.belsatro.viewmodel.symptoms.SymptomsNewEntryViewModel
import java.time.LocalDate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [SymptomsNewEntryViewModel] */
internal object SymptomsNewEntryViewModelFactory : Function2<Scope, DefinitionParameters, SymptomsNewEntryViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SymptomsNewEntryViewModel {
        // The caller must pass the entry's date as the first parameter, typed LocalDate.
        val date: LocalDate = parameters.component1()
        return SymptomsNewEntryViewModel(
            date,
            scope.get<ISymptomsDiaryRepository>()
        )
    }
}
