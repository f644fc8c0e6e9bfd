/*
 * Creates FoodDiaryShareViewModel for Koin with the food diary repository from the scope.
 */
package com.belsatro.di

import com.belsatro.domain.repository.IFoodDiaryRepository
import com.belsatro.viewmodel.food.FoodDiaryShareViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** View model factory for [FoodDiaryShareViewModel] */
internal object FoodDiaryShareViewModelFactory : Function2<Scope, DefinitionParameters, FoodDiaryShareViewModel> {

    /**
     * No call parameters are read; this share view model and FoodDiaryViewModel receive the same
     * repository type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FoodDiaryShareViewModel {
        return FoodDiaryShareViewModel(
            scope.get<IFoodDiaryRepository>()
        )
    }
}
