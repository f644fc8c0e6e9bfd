/*
 * Creates QuizViewModel for Koin with the quiz repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IQuizRepository
import com.belsatro.viewmodel.QuizViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [QuizViewModel] */
internal object QuizViewModelFactory : Function2<Scope, DefinitionParameters, QuizViewModel> {

    /**
     * The parameters argument is not read, so callers pass no values.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuizViewModel {
        return QuizViewModel(
            scope.get<IQuizRepository>()
        )
    }
}
