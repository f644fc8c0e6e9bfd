/*
 * A suspend lookup of a PollenCalendarModel for one city and one allergen group; both parameters
 * are non-null.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.calendar.PollenCalendarModel

interface IPollenCalendarRepository {

    suspend fun getPollenCalendar(
        city: CityModel,
        allergenGroup: AllergenModel.AllergenGroup,
    ): PollenCalendarModel
}
