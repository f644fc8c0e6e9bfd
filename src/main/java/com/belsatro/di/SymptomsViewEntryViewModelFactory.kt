/*
 * Creates SymptomsViewEntryViewModel for one diary entry, reading a date and an entry id from the
 * caller's parameters and the symptoms diary repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.belsatro.viewmodel.symptoms.SymptomsViewEntryViewModel
import java.time.LocalDate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [SymptomsViewEntryViewModel] */
internal object SymptomsViewEntryViewModelFactory : Function2<Scope, DefinitionParameters, SymptomsViewEntryViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SymptomsViewEntryViewModel {
        // Parameters are read by position, first the date and then the Int entry id, so callers
        // must pass them in that order.
        val date: LocalDate = parameters.component1()
        val initialEntryId: Int = parameters.component2()
        return SymptomsViewEntryViewModel(
            date,
            initialEntryId,
            scope.get<ISymptomsDiaryRepository>()
        )
    }
}
