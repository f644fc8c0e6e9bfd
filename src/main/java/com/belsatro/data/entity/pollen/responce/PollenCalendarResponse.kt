/*
 * Converts a pollen calendar payload into domain models, one level at a time: calendar rows, then
 * allergen entries, then months. Each class maps its own fields and hands its children to their
 * own toModel.
 */
package com.belsatro.data.entity.pollen.responce

import com.belsatro.data.entity.allergens.pollen.response.AllergensResponse
import com.belsatro.domain.model.pollen.calendar.PollenCalendarForAllergenModel
import com.belsatro.domain.model.pollen.calendar.PollenCalendarModel
import com.belsatro.domain.model.pollen.calendar.PollenMonthModel

class PollenCalendarResponse(
    private val rows: List<PollenCalendarForAllergenResponse>?,
) {
    /**
     * A null rows list becomes an empty calendar rather than a null one.
     */
    fun toModel() = PollenCalendarModel(
        rows.orEmpty().map { it.toModel() },
    )

    class PollenCalendarForAllergenResponse(
        private val plantName: String,
        private val months: List<PollenMonthResponse>?,
    ) {
        fun toModel() = PollenCalendarForAllergenModel(
            plantName = plantName,
            months = months?.map { it.toModel() },
        )

        class PollenMonthResponse(
            private val number: Byte,
            private val level: AllergensResponse.PollenLevelResponse,
        ) {
            fun toModel() = PollenMonthModel(
                number = number,
                level = level.pollenLevelModel,
            )
        }
    }
}
