/*
 * Models pollen allergens as a closed tree: a group holds its member items, and an item adds a
 * monitoring flag. Both expose a name, a type, and an optional level and sources.
 */
package com.belsatro.domain.model.allergen.pollen

sealed class AllergenModel {
    abstract val name: String
    abstract val allergenType: AllergenTypeModel
    abstract val pollenLevel: PollenLevelModel?
    abstract val sources: List<SourceModel>?

    data class AllergenGroup(
        override val name: String,
        override val allergenType: AllergenTypeModel,
        override val pollenLevel: PollenLevelModel?,
        override val sources: List<SourceModel>?,
        val allergens: List<AllergenItem>
    ) : AllergenModel()

    /**
     * Leaf of the tree; unlike a group, it holds no nested allergens.
     */
    data class AllergenItem(
        override val name: String,
        override val allergenType: AllergenTypeModel,
        override val pollenLevel: PollenLevelModel?,
        override val sources: List<SourceModel>?,
        val hasMonitoring: Boolean
    ) : AllergenModel()
}
