/*
 * Registers twenty-six view model definitions into a Koin module supplied by the caller. Each
 * viewModel call stores a factory object that Koin later invokes with a scope and parameters to
 * build that view model, so no view model is constructed while the module is being filled. The
 * only ordering rule is that invoke must run on a module before the app asks Koin for any of these
 * view models.
 */
package com.belsatro.di

import com.belsatro.viewmodel.AuthViewModel
import com.belsatro.viewmodel.HomeViewModel
import com.belsatro.viewmodel.MainViewModel
import com.belsatro.viewmodel.QuizViewModel
import com.belsatro.viewmodel.UserProfileViewModel
import com.belsatro.viewmodel.anamnesis.AnamnesisViewModel
import com.belsatro.viewmodel.asit.ASITDetailsTherapyViewModel
import com.belsatro.viewmodel.asit.ASITEditTherapyViewModel
import com.belsatro.viewmodel.asit.ASITNewTherapyViewModel
import com.belsatro.viewmodel.asit.ASITViewModel
import com.belsatro.viewmodel.chats.ChatListViewModel
import com.belsatro.viewmodel.chats.ChatViewModel
import com.belsatro.viewmodel.cross_allergen.CrossAllergyViewModel
import com.belsatro.viewmodel.food.FoodDiaryShareViewModel
import com.belsatro.viewmodel.food.FoodDiaryViewModel
import com.belsatro.viewmodel.pills.TakingPillsSchemeViewModel
import com.belsatro.viewmodel.pills.TakingPillsViewModel
import com.belsatro.viewmodel.pollen.CitySelectViewModel
import com.belsatro.viewmodel.pollen.PollenAllergenSelectViewModel
import com.belsatro.viewmodel.pollen.PollenCalendarViewModel
import com.belsatro.viewmodel.pollen.PollenMonitoringViewModel
import com.belsatro.viewmodel.symptoms.SymptomsDiaryShareViewModel
import com.belsatro.viewmodel.symptoms.SymptomsDiaryViewModel
import com.belsatro.viewmodel.symptoms.SymptomsNewEntryViewModel
import com.belsatro.viewmodel.symptoms.SymptomsViewEntryViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this object be called like a lambda that receives the
 * module, so it can be applied wherever a module-configuring function is expected.
 */
internal object ViewModelModuleDefinition : Function1<Module, Unit> {
    /**
     * The module is changed in place. The order of the calls below does not affect lookup, because
     * each definition is found by its view model type.
     */
    override fun invoke(module: Module) {
        // Each factory resolves its view model's dependencies from the scope, unqualified. A
        // dependency with no definition fails only when that view model is first requested, not
        // when the module loads.
        module.apply {
            // viewModel takes its type argument from the definition's return type, so each line
            // binds exactly one view model class with no qualifier.
            viewModel(definition = HomeViewModelFactory)
            viewModel(definition = MainViewModelFactory)
            viewModel(definition = UserProfileViewModelFactory)
            viewModel(definition = AnamnesisViewModelFactory)
            viewModel(definition = AuthViewModelFactory)
            viewModel(definition = QuizViewModelFactory)
            viewModel(definition = FoodDiaryViewModelFactory)
            viewModel(definition = FoodDiaryShareViewModelFactory)
            // This definition ignores any parameters passed when the view model is requested. It
            // builds the view model from the scope's course repository and pills manager.
            viewModel(definition = NewCourseViewModelDefinition)
            viewModel(definition = TakingPillsSchemeViewModelFactory)
            viewModel(definition = TakingPillsViewModelFactory)
            viewModel(definition = PollenCalendarViewModelFactory)
            viewModel(definition = PollenMonitoringViewModelFactory)
            viewModel(definition = CitySelectViewModelFactory)
            viewModel(definition = PollenAllergenSelectViewModelFactory)
            viewModel(definition = SymptomsDiaryViewModelFactory)
            viewModel(definition = SymptomsNewEntryViewModelFactory)
            viewModel(definition = SymptomsViewEntryViewModelFactory)
            viewModel(definition = SymptomsDiaryShareViewModelFactory)
            viewModel(definition = CrossAllergyViewModelFactory)
            viewModel(definition = ChatListViewModelFactory)
            viewModel(definition = ChatViewModelFactory)
            viewModel(definition = ASITViewModelFactory)
            viewModel(definition = ASITNewTherapyViewModelFactory)
            viewModel(definition = ASITEditTherapyViewModelFactory)
            viewModel(definition = ASITDetailsTherapyViewModelFactory)
        }
    }
}
