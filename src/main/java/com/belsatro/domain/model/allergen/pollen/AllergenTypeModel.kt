/*
 * Pollen categories an allergen can belong to: tree, weed or grass.
 */
package com.belsatro.domain.model.allergen.pollen

enum class AllergenTypeModel {
    TREE,
    WEED,
    GRASS,
}
