/*
 * Registers every data source, plus the pills manager, as a Koin singleton in a module passed in
 * by the caller. Some are built inline from their constructors. The rest delegate to definition
 * objects that take a scope and parameters, like the other definition objects in this package. The
 * registrations land in whatever module this function is invoked with, so they take effect only
 * once that module is loaded into Koin.
 */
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

internal object DatasourceModule : (Module) -> Unit {
    /**
     * The suppressions only silence static analysis warnings about the length of this list of
     * registrations.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun invoke(module: Module) {
        // Each single is built lazily on first lookup and then shared. Every get() is resolved by
        // the parameter type of the constructor or definition object, so that type must be bound
        // somewhere in the graph.
        with(module) {
            // Two get() calls mean this constructor takes two dependencies, each resolved by its
            // own type.
            single<HomeDataSource> { HomeDataSource(get(), get()) }
            // Each binding is keyed by its type argument, so lookups must ask for PillsManager
            // itself rather than a supertype.
            single<PillsManager>(definition = PillsManagerDefinition)
            single<UserDataSource>(definition = UserDataSourceDefinition)
            single<AnamnesisDataSource>(definition = AnamnesisDataSourceDefinition)
            single<QuizDataSource>(definition = QuizDataSourceDefinition)
            single<AuthDataSource>(definition = AuthDataSourceDefinition)
            single<FoodDiaryDataSource>(definition = FoodDiaryDataSourceDefinition)
            single<PollenCalendarDataSource>(definition = PollenCalendarDataSourceDefinition)
            single<PollenMonitoringDataSource>(definition = PollenMonitoringDataSourceDefinition)
            // Cities and pollen allergens each have a remote and a local source bound as separate
            // types, so both can be injected side by side.
            single<CitiesRemoteDataSource> { CitiesRemoteDataSource(get()) }
            single<CitiesLocalDataSource> { CitiesLocalDataSource(get()) }
            single<PollenAllergenRemoteDataSource> { PollenAllergenRemoteDataSource(get()) }
            single<PollenAllergenLocalDataSource> { PollenAllergenLocalDataSource(get()) }
            single<SymptomsDiaryDataSource> { SymptomsDiaryDataSource(get()) }
            single<CrossAllergyDataSource> { CrossAllergyDataSource(get()) }
            single<ChatsDataSource> { ChatsDataSource(get(), get()) }
            single<ASITDataSource> { ASITDataSource(get()) }
            single<RemoteNotificationTokenDataSource> { RemoteNotificationTokenDataSource(get()) }
            // The local token source goes through its definition object, while its remote
            // counterpart above is built inline.
            single<LocalNotificationTokenDataSource>(definition = LocalNotificationTokenDataSourceDefinition)
        }
    }
}
