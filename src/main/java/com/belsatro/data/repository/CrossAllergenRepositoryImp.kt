/*
 * Supplies cross-allergen plant groups, loading and mapping them on the first request and keeping
 * the list in a field for later calls.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.CrossAllergyDataSource
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel
import com.belsatro.domain.repository.ICrossAllergenRepository

class CrossAllergenRepositoryImp(
    private val dataSource: CrossAllergyDataSource
): ICrossAllergenRepository {

    // Loaded once from the data source, then served from memory
    private var cachedCrossAllergens: List<CrossAllergenModel.CrossAllergenPlantGroup>? =
        null

    override suspend fun getCrossAllergenTypes(): List<CrossAllergenModel.CrossAllergenPlantGroup> {
        // Only null triggers a load, so a cached empty list is also served without asking the data
        // source again.
        cachedCrossAllergens?.let { return it }
        // If this call throws, the field stays null and the next request tries again.
        val models = dataSource.getCrossAllergenTypes().toModel()
        cachedCrossAllergens = models
        return models
    }
}
