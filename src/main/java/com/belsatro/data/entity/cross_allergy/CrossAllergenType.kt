/*
 * Tree, weed or grass category for cross-allergen groups and their plants.
 */
package com.belsatro.data.entity.cross_allergy

enum class CrossAllergenType {
    CROSS_ALLERGEN_TYPE_TREE,
    CROSS_ALLERGEN_TYPE_WEED,
    CROSS_ALLERGEN_TYPE_GRASS
}
