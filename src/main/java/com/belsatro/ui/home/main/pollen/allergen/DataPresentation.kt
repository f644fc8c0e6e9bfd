package com.belsatro.ui.home.main.pollen.allergen

/**
 * Chooses whether the allergen list shows only the groups, or each group followed by its monitored
 * allergens.
 */
enum class DataPresentation {
    GROUPS,
    GROUPS_AND_ITEMS
}
