/*
 * Builds the symptoms diary view model around the symptoms diary repository singleton.
 */
package com.belsatro.di

import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.belsatro.viewmodel.symptoms.SymptomsDiaryViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and each call returns a new view model.
 */
internal val SymptomsDiaryViewModelFactory: (Scope, DefinitionParameters) -> SymptomsDiaryViewModel = { scope, _ ->
    SymptomsDiaryViewModel(repository = scope.get<ISymptomsDiaryRepository>())
}
