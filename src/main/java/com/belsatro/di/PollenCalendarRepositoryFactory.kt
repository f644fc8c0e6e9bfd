/*
 * Maps IPollenCalendarRepository to PollenCalendarRepositoryImp and gives it the
 * PollenCalendarDataSource resolved from the Koin scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.PollenCalendarDataSource
import com.belsatro.data.repository.PollenCalendarRepositoryImp
import com.belsatro.domain.repository.IPollenCalendarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PollenCalendarRepositoryFactory : (Scope, DefinitionParameters) -> IPollenCalendarRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IPollenCalendarRepository {
        // Only one dependency is needed here, unlike the pollen allergen factory, which takes
        // separate remote and local sources.
        return PollenCalendarRepositoryImp(scope.get<PollenCalendarDataSource>())
    }
}
