/*
 * Stores the selected pollen allergen item and allergen group in PollenPreferences. Both getters
 * return nullable values for the case where nothing has been chosen.
 */
package com.belsatro.data.datasource

import com.belsatro.data.preferences.PollenPreferences
import com.belsatro.domain.model.allergen.pollen.AllergenModel

class PollenAllergenLocalDataSource(
    private val preferences: PollenPreferences,
) {
    fun getSelectedAllergen(): AllergenModel.AllergenItem? {
        return preferences.getSelectedAllergen()
    }

    fun setSelectedAllergen(allergen: AllergenModel.AllergenItem) {
        preferences.setSelectedAllergen(allergen)
    }

    fun setSelectedAllergenGroup(allergenGroup: AllergenModel.AllergenGroup) {
        preferences.setSelectedAllergenGroup(allergenGroup)
    }

    fun getSelectedAllergenGroup(): AllergenModel.AllergenGroup? {
        return preferences.getSelectedAllergenGroup()
    }

    /**
     * Only the allergen item has a clear method here. No separate method clears the group.
     */
    fun clearSelectedAllergen() {
        preferences.clearSelectedAllergen()
    }
}
