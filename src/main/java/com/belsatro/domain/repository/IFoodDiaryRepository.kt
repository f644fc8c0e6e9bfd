/*
 * Suspend calls for the food diary: month and single-day entries keyed by LocalDate, replacing a
 * day's entries, deleting one entry, listing food allergens, and exporting a date range to a File.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.allergen.food.AllergenModel
import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.domain.model.diary.DiaryFoodModel
import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDate
import java.util.Date

interface IFoodDiaryRepository {
    suspend fun getFoodDiaryForMonth(date: LocalDate): List<DiaryFoodModel>

    suspend fun getDayEntries(date: LocalDate): List<DayFoodModel>

    /**
     * Unlike the other methods, the export range is given as java.util.Date values.
     */
    @Throws(FileNotFoundException::class)
    suspend fun downloadFoodDiary(startDate: Date, endDate: Date): File

    suspend fun updateDiaryForDay(date: LocalDate, entries: List<DayFoodModel>)

    suspend fun deleteFoodEntry(entryDate: LocalDate, entryId: Int)

    suspend fun getAllergenList(): List<AllergenModel>
}
