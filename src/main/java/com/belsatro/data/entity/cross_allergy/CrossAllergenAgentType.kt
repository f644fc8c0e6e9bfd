/*
 * Herbal or food category for cross-allergen agents and their plants.
 */
package com.belsatro.data.entity.cross_allergy

enum class CrossAllergenAgentType {
    CROSS_ALLERGEN_AGENT_TYPE_HERBAL,
    CROSS_ALLERGEN_AGENT_TYPE_FOOD
}
