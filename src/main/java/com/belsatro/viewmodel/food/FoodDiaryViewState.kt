/*
 * Holds one snapshot of the screen: the month entries, the selected date with its entries, and
 * whether loading is running.
 */
package com.belsatro.viewmodel.food

import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.domain.model.diary.DiaryFoodModel
import java.time.LocalDate

data class FoodDiaryViewState(
    val monthEntries: List<DiaryFoodModel>?,
    val selectedDay: Pair<LocalDate, List<DayFoodModel>>?,
    val loading: Boolean
)
