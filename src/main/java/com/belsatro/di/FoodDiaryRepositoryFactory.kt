/*
 * Assembles the IFoodDiaryRepository by resolving FoodDiaryDataSource from the Koin scope and
 * passing it into FoodDiaryRepositoryImpl.
 */
package com.belsatro.di

import com.belsatro.data.datasource.FoodDiaryDataSource
import com.belsatro.data.repository.FoodDiaryRepositoryImpl
import com.belsatro.domain.repository.IFoodDiaryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FoodDiaryRepositoryFactory : (Scope, DefinitionParameters) -> IFoodDiaryRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IFoodDiaryRepository {
        // A fresh instance is made on every invocation. Whether one instance is shared depends on
        // how Koin registers this definition.
        return FoodDiaryRepositoryImpl(scope.get<FoodDiaryDataSource>())
    }
}
