/*
 * Pollen intensity scale; the declared order runs from none up to very high.
 */
package com.belsatro.domain.model.allergen.pollen

enum class PollenLevelModel {
    NONE,
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH
}
