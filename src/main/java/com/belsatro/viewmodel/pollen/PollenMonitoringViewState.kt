/*
 * Holds the pollen monitoring screen's state as one immutable snapshot: the selected city,
 * allergen and date, the available dates, the pollen level, the sources and the calendar.
 */
package com.belsatro.viewmodel.pollen

import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.allergen.pollen.PollenLevelModel
import com.belsatro.domain.model.allergen.pollen.SourceModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.calendar.PollenCalendarForAllergenModel
import java.util.Date

/**
 * Every field is nullable, so a state can exist before any selection or load has produced a value.
 */
data class PollenMonitoringViewState(
    val selectedCity: CityModel?,
    val selectedAllergen: AllergenModel?,
    val selectedDate: Date?,
    val dates: List<Date>?,
    val pollenLevel: PollenLevelModel?,
    val sources: List<SourceModel>?,
    val calendar: PollenCalendarForAllergenModel?
)
