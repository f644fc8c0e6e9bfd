/*
 * A single suspend lookup that returns cross-allergen data as CrossAllergenPlantGroup entries.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.cross_allergen.CrossAllergenModel

interface ICrossAllergenRepository {

    suspend fun getCrossAllergenTypes(): List<CrossAllergenModel.CrossAllergenPlantGroup>
}
