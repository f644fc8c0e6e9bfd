/*
 * Cross-allergen screen events: either plant allergens offered for selection, or a caught
 * exception.
 */
package com.belsatro.viewmodel.cross_allergen

import com.belsatro.domain.model.cross_allergen.CrossAllergenModel

sealed class CrossAllergyEvent {
    class SelectAllergen(val plantAllergens: List<CrossAllergenModel>) : CrossAllergyEvent()
    class Error(val e: Exception) : CrossAllergyEvent()
}
