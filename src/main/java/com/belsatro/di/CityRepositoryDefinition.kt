/*
 * Supplies Koin with a factory that builds the city repository from the remote and local city data
 * sources, each resolved from the calling scope.
 */
package com.belsatro.di

import com.belsatro.data.datasource.CitiesLocalDataSource
import com.belsatro.data.datasource.CitiesRemoteDataSource
import com.belsatro.data.repository.CityRepositoryImp
import com.belsatro.domain.repository.ICityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val cityRepositoryDefinition: Scope.(DefinitionParameters) -> ICityRepository = {
    CityRepositoryImp(
        get<CitiesRemoteDataSource>(),
        get<CitiesLocalDataSource>()
    )
}
