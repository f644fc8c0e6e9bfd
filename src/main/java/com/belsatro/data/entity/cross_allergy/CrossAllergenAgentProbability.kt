/*
 * Low or high likelihood rating attached to each cross-allergen agent plant.
 */
package com.belsatro.data.entity.cross_allergy

enum class CrossAllergenAgentProbability {
    CROSS_ALLERGEN_AGENT_PROBABILITY_TYPE_LOW,
    CROSS_ALLERGEN_AGENT_PROBABILITY_TYPE_HIGH
}
