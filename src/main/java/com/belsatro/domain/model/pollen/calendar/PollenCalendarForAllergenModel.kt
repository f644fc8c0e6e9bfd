package com.belsatro.domain.model.pollen.calendar

/**
 * @property plantName allergen [String]
 * @property months pollen level for different months [List]<[PollenMonthModel]>
 */
data class PollenCalendarForAllergenModel(
    val plantName: String,
    val months: List<PollenMonthModel>?
)
