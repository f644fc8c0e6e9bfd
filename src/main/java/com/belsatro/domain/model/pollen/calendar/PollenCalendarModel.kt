package com.belsatro.domain.model.pollen.calendar

/**
 * @property rows calendar rows, one [PollenCalendarForAllergenModel] for each allergen [List]<[PollenCalendarForAllergenModel]>
 */
data class PollenCalendarModel(
    val rows: List<PollenCalendarForAllergenModel>
)
