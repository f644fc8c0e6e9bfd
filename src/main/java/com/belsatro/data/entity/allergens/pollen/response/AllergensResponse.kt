/*
 * Converts a pollen allergen response into domain models. The outer toModel maps each group, each
 * group maps its own fields and its plants, and each plant and source maps its own level. Every
 * enum constant carries its matching domain value, so mapping a level or type is a property read
 * rather than a when branch. A missing level or missing sources list stays null for groups and
 * plants, while a source must always have a level.
 */
package com.belsatro.data.entity.allergens.pollen.response

import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.allergen.pollen.AllergenTypeModel
import com.belsatro.domain.model.allergen.pollen.PollenLevelModel
import com.belsatro.domain.model.allergen.pollen.SourceModel

class AllergensResponse(
    val allergens: List<AllergenGroupResponse>
) {
    /**
     * Returns one AllergenGroup per group, in the same order; an empty allergens list gives an
     * empty result.
     */
    fun toModel() = allergens.map { it.toModel() }

    class AllergenGroupResponse(
        val name: String,
        val type: AllergenTypeResponse,
        val level: PollenLevelResponse?,
        val sources: List<SourceResponse>?,
        val plants: List<AllergenResponse>
    ) {
        class AllergenResponse(
            val name: String,
            val type: AllergenTypeResponse,
            val hasMonitoring: Boolean,
            val level: PollenLevelResponse?,
            val sources: List<SourceResponse>?
        ) {
            /**
             * A null level or null sources stay null rather than getting a default.
             */
            fun toModel() = AllergenModel.AllergenItem(
                name = name,
                allergenType = type.allergenTypeModel,
                pollenLevel = level?.pollenLevelModel,
                sources = sources?.map { it.toModel() },
                hasMonitoring = hasMonitoring
            )
        }

        /**
         * The group's plants become its allergens, each converted by the nested toModel; plants is
         * non-null, so the allergens list is always present even when empty.
         */
        fun toModel() = AllergenModel.AllergenGroup(
            name = name,
            allergenType = type.allergenTypeModel,
            pollenLevel = level?.pollenLevelModel,
            sources = sources?.map { it.toModel() },
            allergens = plants.map { it.toModel() }
        )
    }

    class SourceResponse(
        val name: String,
        val level: PollenLevelResponse
    ) {
        /**
         * Passed by position, so the argument order must match the SourceModel constructor: name
         * first, then level.
         */
        fun toModel() = SourceModel(name, level.pollenLevelModel)
    }

    /**
     * Each constant names its domain level, so any new constant must also name a PollenLevelModel.
     */
    enum class PollenLevelResponse(val pollenLevelModel: PollenLevelModel) {
        POLLEN_LEVEL_NONE(PollenLevelModel.NONE),
        POLLEN_LEVEL_LOW(PollenLevelModel.LOW),
        POLLEN_LEVEL_MEDIUM(PollenLevelModel.MEDIUM),
        POLLEN_LEVEL_HIGH(PollenLevelModel.HIGH),
        POLLEN_LEVEL_VERY_HIGH(PollenLevelModel.VERY_HIGH)
    }

    enum class AllergenTypeResponse(val allergenTypeModel: AllergenTypeModel) {
        ALLERGEN_TYPE_TREE(AllergenTypeModel.TREE),
        ALLERGEN_TYPE_WEED(AllergenTypeModel.WEED),
        ALLERGEN_TYPE_GRASS(AllergenTypeModel.GRASS),
    }
}
