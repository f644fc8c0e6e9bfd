/*
 * Keeps the selected city through plain calls and searches cities by query text in a suspend call.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.city.CityModel

interface ICityRepository {
    fun getSelectedCity(): CityModel?

    fun setSelectedCity(city: CityModel)

    suspend fun searchCity(query: String): List<CityModel>
}
