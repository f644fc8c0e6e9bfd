/*
 * Provides the ILocalNotificationRepository as a NotificationRepository over the
 * PillsNotificationDao taken from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.db.dao.PillsNotificationDao
import com.belsatro.data.repository.NotificationRepository
import com.belsatro.domain.repository.ILocalNotificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalNotificationRepositoryFactory : (Scope, DefinitionParameters) -> ILocalNotificationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ILocalNotificationRepository {
        // LocalCourseRepositoryFactory also resolves PillsNotificationDao, so both repositories
        // read through whatever instance Koin supplies for that type.
        return NotificationRepository(scope.get<PillsNotificationDao>())
    }
}
