package com.belsatro.di

import com.belsatro.data.datasource.ASITDataSource
import com.belsatro.data.datasource.AnamnesisDataSource
import com.belsatro.data.datasource.AuthDataSource
import com.belsatro.data.datasource.ChatsDataSource
import com.belsatro.data.datasource.CitiesLocalDataSource
import com.belsatro.data.datasource.CitiesRemoteDataSource
import com.belsatro.data.datasource.CrossAllergyDataSource
import com.belsatro.data.datasource.FoodDiaryDataSource
import com.belsatro.data.datasource.HomeDataSource
import com.belsatro.data.datasource.LocalNotificationTokenDataSource
import com.belsatro.data.datasource.PollenAllergenLocalDataSource
import com.belsatro.data.datasource.PollenAllergenRemoteDataSource
import com.belsatro.data.datasource.PollenCalendarDataSource
import com.belsatro.data.datasource.PollenMonitoringDataSource
import com.belsatro.data.datasource.QuizDataSource
import com.belsatro.data.datasource.RemoteNotificationTokenDataSource
import com.belsatro.data.datasource.SymptomsDiaryDataSource
import com.belsatro.data.datasource.UserDataSource
import com.belsatro.notifications.pills.manager.PillsManager
import org.koin.core.module.Module

/**
 * Applied to a Koin module to register each data source as a singleton bound to its interface
 * type.
 */
internal object DatasourceModule : (Module) -> Unit {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun invoke(module: Module) {
        // Each single is built lazily on first lookup and then shared. Every get() is resolved by
        // the parameter type of its definition function, so that type must be bound somewhere in
        // the graph.
        with(module) {
            // Two get() calls mean this definition takes two dependencies, each resolved by its
            // own type.
            single<HomeDataSource> { homeDataSourceDefinition(get(), get()) }
            // PillsManager is not a data source but is registered here as a shared singleton too.
            single<PillsManager> { pillsManagerDefinition(get()) }
            single<UserDataSource> { userDataSourceDefinition(get()) }
            single<AnamnesisDataSource> { anamnesisDataSourceDefinition(get()) }
            single<QuizDataSource> { quizDataSourceDefinition(get()) }
            single<AuthDataSource> { authDataSourceDefinition(get(), get()) }
            single<FoodDiaryDataSource> { foodDiaryDataSourceDefinition(get()) }
            single<PollenCalendarDataSource> { pollenCalendarDataSourceDefinition(get()) }
            single<PollenMonitoringDataSource> { pollenMonitoringDataSourceDefinition(get()) }
            single<CitiesRemoteDataSource> { citiesRemoteDataSourceDefinition(get()) }
            single<CitiesLocalDataSource> { citiesLocalDataSourceDefinition(get()) }
            single<PollenAllergenRemoteDataSource> { pollenAllergenRemoteDataSourceDefinition(get()) }
            single<PollenAllergenLocalDataSource> { pollenAllergenLocalDataSourceDefinition(get()) }
            single<SymptomsDiaryDataSource> { symptomsDiaryDataSourceDefinition(get()) }
            single<CrossAllergyDataSource> { crossAllergyDataSourceDefinition(get()) }
            single<ChatsDataSource> { chatsDataSourceDefinition(get()) }
            single<ASITDataSource> { asitDataSourceDefinition(get()) }
            single<RemoteNotificationTokenDataSource> { remoteNotificationTokenDataSourceDefinition(get()) }
            single<LocalNotificationTokenDataSource> { localNotificationTokenDataSourceDefinition(get()) }
        }
    }
}
