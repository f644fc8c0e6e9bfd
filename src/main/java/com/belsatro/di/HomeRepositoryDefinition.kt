/*
 * Supplies Koin with a factory that builds the home repository around one home data source
 * resolved from the calling scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.HomeDataSource
import com.belsatro.data.repository.HomeRepositoryImp
import com.belsatro.domain.repository.IHomeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val homeRepositoryDefinition: Scope.(DefinitionParameters) -> IHomeRepository = {
    HomeRepositoryImp(
        get<HomeDataSource>()
    )
}
