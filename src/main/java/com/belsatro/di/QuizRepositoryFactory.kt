/*
 * Builds the IQuizRepository by resolving QuizDataSource from the Koin scope and wrapping it in
 * QuizRepositoryImpl.
 */
package com.belsatro.di

import com.belsatro.data.datasource.QuizDataSource
import com.belsatro.data.repository.QuizRepositoryImpl
import com.belsatro.domain.repository.IQuizRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuizRepositoryFactory : (Scope, DefinitionParameters) -> IQuizRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IQuizRepository {
        // The lookup goes through the scope Koin passes in at resolution time, so it follows that
        // scope's definitions.
        return QuizRepositoryImpl(scope.get<QuizDataSource>())
    }
}
