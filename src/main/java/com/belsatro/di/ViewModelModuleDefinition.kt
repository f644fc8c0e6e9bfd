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
 * Applied to a Koin module to register every screen's view model; a view model type with no entry
 * here cannot be injected.
 */
internal object ViewModelModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Each get() resolves the type of the constructor parameter in its position, unqualified.
        // A dependency with no definition fails only when that view model is first requested, not
        // when the module loads.
        module.apply {
            // Koin builds a new instance for each request; reuse across configuration changes
            // comes from the Android view model store.
            viewModel { HomeViewModel(get(), get(), get(), get(), get()) }
            viewModel { MainViewModel(get(), get(), get(), get()) }
            viewModel { UserProfileViewModel(get(), get(), get()) }
            viewModel { AnamnesisViewModel(get(), get(), get()) }
            viewModel { AuthViewModel(get(), get(), get(), get(), get(), get()) }
            viewModel { QuizViewModel(get(), get(), get()) }
            viewModel { FoodDiaryViewModel(get(), get(), get(), get(), get(), get()) }
            viewModel { FoodDiaryShareViewModel(get(), get(), get()) }
            // Uses a named definition object instead of a lambda; it resolves its dependencies
            // explicitly by class.
            viewModel(definition = NewCourseViewModelDefinition)
            viewModel { TakingPillsSchemeViewModel(get(), get()) }
            viewModel { TakingPillsViewModel(get(), get()) }
            viewModel { PollenCalendarViewModel(get(), get(), get(), get()) }
            viewModel { PollenMonitoringViewModel(get(), get(), get(), get(), get()) }
            viewModel { CitySelectViewModel(get(), get(), get(), get()) }
            viewModel { PollenAllergenSelectViewModel(get(), get(), get(), get()) }
            viewModel { SymptomsDiaryViewModel(get(), get(), get(), get(), get()) }
            viewModel { SymptomsNewEntryViewModel(get(), get(), get(), get(), get(), get()) }
            viewModel { SymptomsViewEntryViewModel(get(), get(), get(), get(), get(), get()) }
            viewModel { SymptomsDiaryShareViewModel(get(), get(), get(), get()) }
            viewModel { CrossAllergyViewModel(get(), get(), get(), get(), get(), get()) }
            viewModel { ChatListViewModel(get(), get()) }
            viewModel { ChatViewModel(get(), get(), get(), get()) }
            viewModel { ASITViewModel(get(), get(), get(), get()) }
            viewModel { ASITNewTherapyViewModel(get(), get()) }
            viewModel { ASITEditTherapyViewModel(get(), get()) }
            viewModel { ASITDetailsTherapyViewModel(get(), get()) }
        }
    }
}
