/*
 * A snapshot of the cross-allergy screen built from the view model's four flows; the lists stay
 * null until an allergen's results have been set.
 */
package com.belsatro.viewmodel.cross_allergen

import com.belsatro.domain.model.cross_allergen.CrossAllergenModel
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant

data class CrossAllergyViewState(
    val selectedPlantAllergen: CrossAllergenModel?,
    val crossAllergensPlants: List<CrossAllergenAgentPlant>?,
    val crossAllergensDrugs: List<CrossAllergenAgentPlant>?,
    val loading: Boolean,
)
