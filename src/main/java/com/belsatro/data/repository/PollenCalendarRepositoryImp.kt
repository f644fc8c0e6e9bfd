/*
 * Asks the data source for the pollen calendar of one city and allergen group, then maps the
 * result to the domain model. Nothing is cached, so each call reaches the data source.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.PollenCalendarDataSource
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.calendar.PollenCalendarModel
import com.belsatro.domain.repository.IPollenCalendarRepository

class PollenCalendarRepositoryImp(
    private val dataSource: PollenCalendarDataSource
) : IPollenCalendarRepository {

    override suspend fun getPollenCalendar(
        city: CityModel,
        allergenGroup: AllergenModel.AllergenGroup
    ): PollenCalendarModel =
        dataSource.getPollenCalendar(city, allergenGroup)
            .toModel()
}
