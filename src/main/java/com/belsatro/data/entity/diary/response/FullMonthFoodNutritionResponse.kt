/*
 * Wraps a month of day responses. The list itself may be null.
 */
package com.belsatro.data.entity.diary.response

class FullMonthFoodNutritionResponse(
    val nutritionDiaries: List<DayDiaryFoodNutritionResponse>?
)
