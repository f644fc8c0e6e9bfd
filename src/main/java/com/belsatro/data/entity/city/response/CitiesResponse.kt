/*
 * Wraps each result string in a CityModel, and null results give an empty list.
 */
package com.belsatro.data.entity.city.response

import com.belsatro.domain.model.city.CityModel

class CitiesResponse(
    private val results: List<String>?
) {

    fun toModel(): List<CityModel> =
        results?.map { r -> CityModel(r) } ?: listOf()
}
