/*
 * Loads the pollen allergen groups from ClientApi. Its AllergensResponse comes from the pollen
 * package, not the food one with the same name.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.allergens.pollen.response.AllergensResponse

class PollenAllergenRemoteDataSource constructor(
    private val api: ClientApi,
) {

    suspend fun getAllergenGroups(): AllergensResponse {
        return api.getPollenAllergenGroups()
    }
}
