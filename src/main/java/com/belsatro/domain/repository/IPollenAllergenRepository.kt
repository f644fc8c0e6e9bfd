/*
 * Loads pollen allergen groups in a suspend call and keeps the user's choice through plain calls:
 * one save call, and two nullable getters for the group and for the allergen or group.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.allergen.pollen.AllergenModel.AllergenGroup

interface IPollenAllergenRepository {
    suspend fun getAllergenGroups(): List<AllergenGroup>

    fun saveSelectedAllergenAndGroup(allergen: AllergenModel)

    fun getSelectedAllergenGroup(): AllergenGroup?

    fun getSelectedAllergenOrGroup(): AllergenModel?
}
