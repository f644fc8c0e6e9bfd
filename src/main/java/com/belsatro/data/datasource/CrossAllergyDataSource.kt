/*
 * Fetches the list of cross-allergen types from ClientApi, with no arguments, and returns the
 * response entity as is.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.cross_allergy.CrossAllergensResponse

class CrossAllergyDataSource(
    private val api: ClientApi,
) {
    suspend fun getCrossAllergenTypes(): CrossAllergensResponse {
        return api.getCrossAllergenTypes()
    }
}
