/*
 * Builds the ILocalCourseRepository as a CatalogRepository backed by three database DAOs, each
 * resolved separately from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.db.dao.PillsCourseDao
import com.belsatro.data.db.dao.PillsNotificationDao
import com.belsatro.data.db.dao.PillsTimeDao
import com.belsatro.data.repository.CatalogRepository
import com.belsatro.domain.repository.ILocalCourseRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalCourseRepositoryFactory : (Scope, DefinitionParameters) -> ILocalCourseRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ILocalCourseRepository {
        // The arguments are positional: the notification DAO comes first, then the course DAO,
        // then the time DAO. This order must match CatalogRepository's constructor. All three must
        // be registered, or resolution fails before construction.
        return CatalogRepository(
            scope.get<PillsNotificationDao>(),
            scope.get<PillsCourseDao>(),
            scope.get<PillsTimeDao>()
        )
    }
}
