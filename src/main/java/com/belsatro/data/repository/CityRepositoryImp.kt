/*
 * Combines two city sources: searches go to the remote source and are mapped with toModel(), while
 * the chosen city is read from and written to the local source.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.CitiesLocalDataSource
import com.belsatro.data.datasource.CitiesRemoteDataSource
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.repository.ICityRepository

class CityRepositoryImp(
    private val remoteDataSource: CitiesRemoteDataSource,
    private val localDataSource: CitiesLocalDataSource
): ICityRepository {

    /**
     * Results come only from the remote source and are not stored locally.
     */
    override suspend fun searchCity(query: String): List<CityModel> =
        remoteDataSource.searchCity(query).toModel()

    /**
     * Unlike the search, this is not a suspend call; a null from the local source goes straight to
     * the caller.
     */
    override fun getSelectedCity(): CityModel? =
        localDataSource.getSelectedCity()

    override fun setSelectedCity(city: CityModel) {
        localDataSource.setSelectedCity(city)
    }
}
