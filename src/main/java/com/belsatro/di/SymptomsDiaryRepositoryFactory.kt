/*
 * Provides ISymptomsDiaryRepository as a SymptomsDiaryRepositoryImp built around the
 * SymptomsDiaryDataSource obtained from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.SymptomsDiaryDataSource
import com.belsatro.data.repository.SymptomsDiaryRepositoryImp
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SymptomsDiaryRepositoryFactory : (Scope, DefinitionParameters) -> ISymptomsDiaryRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ISymptomsDiaryRepository {
        // Callers receive only the interface type, so the implementation can be swapped here
        // without changing code that injects the repository.
        return SymptomsDiaryRepositoryImp(scope.get<SymptomsDiaryDataSource>())
    }
}
