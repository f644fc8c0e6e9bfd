/*
 * Snapshot for the allergen screen: groups (null until loaded) and a loading flag.
 */
package com.belsatro.viewmodel.pollen

import com.belsatro.domain.model.allergen.pollen.AllergenModel

data class PollenAllergenSelectViewState(
    val allergenGroups: List<AllergenModel.AllergenGroup>?,
    val loading: Boolean,
)
