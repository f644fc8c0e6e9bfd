/*
 * Creates FoodDiaryViewModel for Koin with the food diary repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IFoodDiaryRepository
import com.belsatro.viewmodel.food.FoodDiaryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [FoodDiaryViewModel] */
internal object FoodDiaryViewModelFactory : Function2<Scope, DefinitionParameters, FoodDiaryViewModel> {

    /**
     * Call parameters are unused, and the repository is the only constructor argument.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FoodDiaryViewModel {
        return FoodDiaryViewModel(
            scope.get<IFoodDiaryRepository>()
        )
    }
}
