/*
 * Supplies the IPollenAllergenRepository as a PollenAllergenRepositoryImp built from a remote and
 * a local pollen-allergen data source pulled from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.PollenAllergenLocalDataSource
import com.belsatro.data.datasource.PollenAllergenRemoteDataSource
import com.belsatro.data.repository.PollenAllergenRepositoryImp
import com.belsatro.domain.repository.IPollenAllergenRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PollenAllergenRepositoryFactory : (Scope, DefinitionParameters) -> IPollenAllergenRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IPollenAllergenRepository {
        // The remote source goes first and the local source second, following the implementation's
        // constructor. If either is missing from the scope, the definition fails.
        return PollenAllergenRepositoryImp(scope.get<PollenAllergenRemoteDataSource>(), scope.get<PollenAllergenLocalDataSource>())
    }
}
