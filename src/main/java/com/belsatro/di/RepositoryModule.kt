package com.belsatro.di

import com.belsatro.domain.repository.IASITRepository
import com.belsatro.domain.repository.IAnamnesisRepository
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.domain.repository.IChatsRepository
import com.belsatro.domain.repository.ICityRepository
import com.belsatro.domain.repository.ICrossAllergenRepository
import com.belsatro.domain.repository.IFoodDiaryRepository
import com.belsatro.domain.repository.IHomeRepository
import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.domain.repository.ILocalNotificationRepository
import com.belsatro.domain.repository.INotificationTokenRepository
import com.belsatro.domain.repository.IPollenAllergenRepository
import com.belsatro.domain.repository.IPollenCalendarRepository
import com.belsatro.domain.repository.IPollenMonitoringRepository
import com.belsatro.domain.repository.IQuizRepository
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.belsatro.domain.repository.IUserRepository

import org.koin.core.module.Module
import org.koin.dsl.module

// Every repository is a singleton registered under its interface type
internal val RepositoryModule: Module = module {
    // `single` creates each repository lazily on first request and gives every later caller that
    // same instance. Only the interface type is bound, so asking the container for a concrete
    // class such as HomeRepository finds no definition. Each `get()` takes its type from the
    // constructor parameter. If nothing is registered for that type, resolution fails when the
    // repository is first requested, not when this module loads.
    single<IHomeRepository> { HomeRepository(get()) }
    single<IUserRepository> { UserRepository(get()) }
    single<IAnamnesisRepository> { AnamnesisRepository(get()) }
    single<IAuthRepository> {
        AuthRepository(get())
    }

    single<IQuizRepository> {
        QuizRepository(get())
    }

    single<IFoodDiaryRepository> {
        FoodDiaryRepository(get())
    }

    // Consumers ask only for ILocalCourseRepository, so this implementation can be swapped here
    // without changing them.
    single<ILocalCourseRepository> {
        AndroidLocalCourseRepository(get())
    }

    single<ILocalNotificationRepository> {
        AndroidLocalNotificationRepository(get())
    }

    single<IPollenCalendarRepository> {
        PollenCalendarRepository(get())
    }

    single<IPollenMonitoringRepository> {
        PollenMonitoringRepository(get())
    }

    single<ICityRepository> {
        CityRepository(get())
    }

    single<IPollenAllergenRepository> {
        PollenAllergenRepository(get())
    }

    single<ISymptomsDiaryRepository> {
        SymptomsDiaryRepository(get())
    }

    single<ICrossAllergenRepository> {
        CrossAllergenRepository(get())
    }

    single<IChatsRepository> {
        ChatsRepository(get())
    }

    single<IASITRepository> {
        ASITRepository(get())
    }

    single<INotificationTokenRepository> {
        NotificationTokenRepository(get())
    }
}
