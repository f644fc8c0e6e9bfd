/*
 * Sends a city search query to ClientApi and returns the server's CitiesResponse unchanged.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.city.response.CitiesResponse

class CitiesRemoteDataSource constructor(
    private val api: ClientApi,
) {
    suspend fun searchCity(query: String): CitiesResponse {
        return api.searchCity(query)
    }
}
