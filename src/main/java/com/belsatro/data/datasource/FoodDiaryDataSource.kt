/*
 * Connects food diary features to ClientApi: monthly nutrition reads, per-day updates, entry
 * deletion, the food allergen list and a PDF export. Dates and domain models become request
 * entities here, such as DiaryDayUpdateRequest and ServerDateShort, before each call. The PDF
 * export streams the response body into a file the caller supplies and returns that same file.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.allergens.food.response.AllergensResponse
import com.belsatro.data.entity.common.EmptyBodyResponse
import com.belsatro.data.entity.common.date.ServerDateShort
import com.belsatro.data.entity.diary.request.DiaryDayUpdateRequest
import com.belsatro.data.entity.diary.response.DownloadPdfRequest
import com.belsatro.data.entity.diary.response.FullMonthFoodNutritionResponse
import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.utils.extensions.saveToFile
import com.belsatro.utils.extensions.toDate
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

class FoodDiaryDataSource constructor(
    private val api: ClientApi,
) {

    suspend fun getNutritionDiaryForMonth(date: LocalDate): FullMonthFoodNutritionResponse {
        // Sent as year-month-day text with Latin digits (Locale.US); the response covers the month
        // of the given date.
        return api.getNutritionDiaryForMonth(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.toDate()))
    }

    /**
     * The whole day's list is sent in one request built from the date and the models, not entry by
     * entry.
     */
    suspend fun updateDiaryForDay(date: Date, data: List<DayFoodModel>): EmptyBodyResponse {
        val request = DiaryDayUpdateRequest.fromModel(date, data)
        return api.updateDiaryForDay(request)
    }

    suspend fun deleteNutritionEntry(id: Int) {
        api.deleteNutritionEntry(id)
    }

    suspend fun getAllergens(): AllergensResponse {
        return api.getFoodAllergensList()
    }

    /**
     * The response bytes are written to target's absolute path, and the same File object is
     * returned, so no new file is created.
     */
    suspend fun getPdfFile(dateFrom: Date, dateTo: Date, target: File): File {
        val response = api.downloadDiary(
            DownloadPdfRequest(
                dateFrom = ServerDateShort(dateFrom),
                dateTo = ServerDateShort(dateTo),
            )
        )
        // This method does not switch dispatchers, so the blocking write runs on whatever context
        // the caller uses.
        response.byteStream().saveToFile(target.absolutePath)

        return target
    }
}
