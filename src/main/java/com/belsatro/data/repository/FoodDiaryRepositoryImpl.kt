/*
 * Serves the food diary a month at a time, keeping each month's converted entries in a map keyed
 * by YearMonth so later reads for any day of that month skip the data source. Day lookups go
 * through the month read. Both writes, updating a day and deleting an entry, call the data source
 * first and then reload that month into the map. The PDF export never touches the map.
 */
package com.belsatro.data.repository

import com.belsatro.TheApplication
import com.belsatro.data.datasource.FoodDiaryDataSource
import com.belsatro.domain.model.allergen.food.AllergenModel
import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.domain.model.diary.DiaryFoodModel
import com.belsatro.domain.repository.IFoodDiaryRepository
import com.belsatro.utils.extensions.toDate
import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date

class FoodDiaryRepositoryImpl(
    private val dataSource: FoodDiaryDataSource
) : IFoodDiaryRepository {
    // Diary entries cached per month
    private var cachedFoodDiary = mutableMapOf<YearMonth, List<DiaryFoodModel>>()

    override suspend fun getFoodDiaryForMonth(date: LocalDate): List<DiaryFoodModel> {
        // A cached empty list also counts as a hit, so a month with no diaries is fetched only
        // once until a write reloads it.
        cachedFoodDiary[YearMonth.from(date)]?.let {
            return it
        }
        return (dataSource.getNutritionDiaryForMonth(date).nutritionDiaries?.map { it.toModel() } ?: emptyList())
            .also {
                cachedFoodDiary[YearMonth.from(date)] = it
            }
    }

    override suspend fun getDayEntries(date: LocalDate): List<DayFoodModel> {
        // Returns an empty list when no diary in the month has exactly this date.
        return getFoodDiaryForMonth(date).find { it.date == date }?.entries ?: emptyList()
    }

    override suspend fun getAllergenList(): List<AllergenModel> {
        return dataSource.getAllergens().nutritionAllergens.map { it.toModel() }
    }

    override suspend fun updateDiaryForDay(date: LocalDate, list: List<DayFoodModel>) {
        dataSource.updateDiaryForDay(date.toDate(), list)
        forcedUpdateFoodDiary(date)
    }

    override suspend fun deleteFoodEntry(date: LocalDate, entryId: Int) {
        dataSource.deleteNutritionEntry(entryId)
        forcedUpdateFoodDiary(date)
    }

    @Throws(FileNotFoundException::class)
    override suspend fun downloadFoodDiary(startDate: Date, endDate: Date): File =
        dataSource.getPdfFile(
            startDate,
            endDate,
            File(TheApplication.instance.getPdfCacheDir(), "Дневник питания.pdf")
        )

    /**
     * Overwrites the month's entry even when one is present, so the next read sees the data
     * source's state after the write.
     */
    private suspend fun forcedUpdateFoodDiary(date: LocalDate) {
        cachedFoodDiary[YearMonth.from(date)] =
            dataSource.getNutritionDiaryForMonth(date).nutritionDiaries?.map { it.toModel() } ?: emptyList()

    }
}
