/*
 * Converts one day's diary response into a domain model, with a calendar date and a list of entry
 * models.
 */
package com.belsatro.data.entity.diary.response

import com.belsatro.data.entity.common.date.ServerDateShort
import com.belsatro.domain.model.diary.DiaryFoodModel
import java.time.ZoneId

class DayDiaryFoodNutritionResponse(
    val date: ServerDateShort,
    private val nutritions: List<SingleDiaryFoodNutritionResponse>?
) {
    fun toModel(): DiaryFoodModel {
        return DiaryFoodModel(
            date.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
            nutritions?.map { it.toModel() } ?: listOf()
        )
    }
}
