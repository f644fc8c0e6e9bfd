package com.belsatro.domain.model.pollen.calendar

import com.belsatro.domain.model.allergen.pollen.PollenLevelModel

/**
 * @property number month number [Byte]
 * @property level pollen level within a month [PollenLevelModel]
 */
data class PollenMonthModel(
    val number: Byte,
    val level: PollenLevelModel
)
