/*
 * Builds the Koin modules that wire the app's dependencies. The database module creates one Room
 * database and exposes its three DAOs from that one instance. The data source modules bind each
 * source as a singleton over ClientApi, ChatEventsProvider or PollenPreferences, so those types
 * must be declared in another module loaded into the same container. The view-model, network and
 * second data source modules hand their module scope to outside declaration code.
 */
package com.belsatro.di

import androidx.room.Room
import com.belsatro.MainDatabase
import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.core.network.web_socket.ChatEventsProvider
import com.belsatro.data.datasource.ASITDataSource
import com.belsatro.data.datasource.ChatsDataSource
import com.belsatro.data.datasource.CitiesLocalDataSource
import com.belsatro.data.datasource.CitiesRemoteDataSource
import com.belsatro.data.datasource.CrossAllergyDataSource
import com.belsatro.data.datasource.HomeDataSource
import com.belsatro.data.datasource.PollenAllergenLocalDataSource
import com.belsatro.data.datasource.PollenAllergenRemoteDataSource
import com.belsatro.data.datasource.RemoteNotificationTokenDataSource
import com.belsatro.data.datasource.SymptomsDiaryDataSource
import com.belsatro.data.db.dao.PillsCourseDao
import com.belsatro.data.db.dao.PillsNotificationDao
import com.belsatro.data.db.dao.PillsTimeDao
import com.belsatro.data.preferences.PollenPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

object DIModule {
    /**
     * CONSTANTS
     */
    private const val DI_OKHTTP_REST = "rest"
    private const val DI_OKHTTP_SOCKET = "socket"
    private const val DI_TIMEZONE_INTERCEPTOR = "timezone"
    private const val DI_SECURITY_INTERCEPTOR = "sec"
    private const val DI_ERROR_INTERCEPTOR = "err"
    private const val DI_LOG_INTERCEPTOR = "log"

    val databaseModule = module {
        // Registered as a single, so every injection gets the same database; on a schema version
        // with no migration, fallbackToDestructiveMigration drops and recreates the tables, losing
        // stored rows.
        single {
            Room
                .databaseBuilder(
                    androidApplication(),
                    MainDatabase::class.java,
                    "app-database"
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        // Each DAO is taken from the singleton MainDatabase, so all DAOs share one connection pool
        // and one file.
        single<PillsCourseDao> { get<MainDatabase>().courseDao() }
        single<PillsNotificationDao> { get<MainDatabase>().courseNotificationDao() }
        single<PillsTimeDao> { get<MainDatabase>().courseTimeDao() }
    }

    val viewModelModule = module {
        ViewModelModuleDefinition(this)
    }

    /**
     * Each call builds a new Module object, unlike the properties here, which are built once when
     * DIModule is first accessed.
     */
    fun getDatasourceModule() = module {
        // Dependencies are resolved lazily, so a missing ClientApi or ChatEventsProvider fails
        // only on first injection.
        single { HomeDataSource(get<ClientApi>(), get<ChatEventsProvider>()) }
        single { CitiesRemoteDataSource(get<ClientApi>()) }
        single { CitiesLocalDataSource(get<PollenPreferences>()) }
        single { PollenAllergenRemoteDataSource(get<ClientApi>()) }
        single { PollenAllergenLocalDataSource(get<PollenPreferences>()) }
        single { SymptomsDiaryDataSource(get<ClientApi>()) }
        single { CrossAllergyDataSource(get<ClientApi>()) }
        single { ChatsDataSource(get<ClientApi>(), get<ChatEventsProvider>()) }
        single { ASITDataSource(get<ClientApi>()) }
        single { RemoteNotificationTokenDataSource(get<ClientApi>()) }
    }

    val repositoryModule = RepositoryModule

    val networkModule = module {
        networkModuleDeclaration(this)
    }

    // The getter's JVM name stays clear of getDatasourceModule() above.
    @get:JvmName("datasourceModuleOfAllSources")
    val datasourceModule = module {
        // The declarations are added by DatasourceModule, which receives this module's scope.
        DatasourceModule(this)
    }
}
