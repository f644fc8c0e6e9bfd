package com.belsatro.data.datasource

import com.belsatro.data.preferences.PollenPreferences
import com.belsatro.domain.model.allergen.pollen.AllergenModel

/**
 * Item and group are separate values in PollenPreferences; setting one here does not touch the
 * other.
 */
class PollenAllergenLocalDataSource(
    private val preferences: PollenPreferences,
) {
    fun getSelectedAllergen(): AllergenModel.AllergenItem {
        return preferences.selectedAllergen
    }

    fun setSelectedAllergen(allergen: AllergenModel.AllergenItem) {
        preferences.selectedAllergen = allergen
    }

    fun setSelectedAllergenGroup(allergenGroup: AllergenModel.AllergenGroup) {
        preferences.selectedAllergenGroup = allergenGroup
    }

    fun getSelectedAllergenGroup(): AllergenModel.AllergenGroup {
        return preferences.selectedAllergenGroup
    }

    /**
     * Which stored values are reset is decided by the preferences.
     */
    fun clearSelectedAllergen() {
        preferences.clearSelectedAllergen()
    }
}
