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
    // class such as HomeRepositoryImp finds no definition. Each definition resolves the data
    // sources its repository takes. If nothing is registered for one, resolution fails when the
    // repository is first requested, not when this module loads.
    single<IHomeRepository>(definition = homeRepositoryDefinition)
    single<IUserRepository>(definition = UserRepositoryFactory)
    single<IAnamnesisRepository>(definition = AnamnesisRepositoryFactory)
    single<IAuthRepository>(definition = AuthRepositoryFactory)

    single<IQuizRepository>(definition = QuizRepositoryFactory)

    single<IFoodDiaryRepository>(definition = FoodDiaryRepositoryFactory)

    // Consumers ask only for ILocalCourseRepository, so this implementation can be swapped here
    // without changing them.
    single<ILocalCourseRepository>(definition = LocalCourseRepositoryFactory)

    single<ILocalNotificationRepository>(definition = LocalNotificationRepositoryFactory)

    single<IPollenCalendarRepository>(definition = PollenCalendarRepositoryFactory)

    single<IPollenMonitoringRepository>(definition = pollenMonitoringRepositoryDefinition)

    single<ICityRepository>(definition = cityRepositoryDefinition)

    single<IPollenAllergenRepository>(definition = PollenAllergenRepositoryFactory)

    single<ISymptomsDiaryRepository>(definition = SymptomsDiaryRepositoryFactory)

    single<ICrossAllergenRepository>(definition = CrossAllergenRepositoryFactory)

    single<IChatsRepository>(definition = ChatsRepositoryFactory)

    single<IASITRepository>(definition = ASITRepositoryFactory)

    single<INotificationTokenRepository>(definition = NotificationTokenRepositoryFactory)
}
