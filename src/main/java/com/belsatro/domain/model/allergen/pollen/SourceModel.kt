/*
 * Pairs a named pollen source with its own intensity level.
 */
package com.belsatro.domain.model.allergen.pollen

data class SourceModel(
    val name: String,
    val level: PollenLevelModel
)
