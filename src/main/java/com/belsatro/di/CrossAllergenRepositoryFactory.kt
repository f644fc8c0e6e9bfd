/*
 * Wires ICrossAllergenRepository to CrossAllergenRepositoryImp and feeds it the
 * CrossAllergyDataSource resolved from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.CrossAllergyDataSource
import com.belsatro.data.repository.CrossAllergenRepositoryImp
import com.belsatro.domain.repository.ICrossAllergenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CrossAllergenRepositoryFactory : (Scope, DefinitionParameters) -> ICrossAllergenRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ICrossAllergenRepository {
        // The requested type is CrossAllergyDataSource, so the scope must hold a definition of
        // exactly that type.
        return CrossAllergenRepositoryImp(scope.get<CrossAllergyDataSource>())
    }
}
