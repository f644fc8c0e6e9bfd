/*
 * Keeps symptom diaries fetched from the data source in an in-memory cache with one entry per
 * calendar month, and serves reads from it. Adding or deleting an entry writes to the data source
 * first, then refetches that month so later reads see the change. Day lookups reuse the cached
 * month. PDF export bypasses the cache.
 */
package com.belsatro.data.repository

import com.belsatro.TheApplication
import com.belsatro.data.datasource.SymptomsDiaryDataSource
import com.belsatro.domain.model.symptoms.SymptomsDiaryModel
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.belsatro.utils.extensions.toDate
import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDate
import java.time.YearMonth

class SymptomsDiaryRepositoryImp(
    private val dataSource: SymptomsDiaryDataSource,
) : ISymptomsDiaryRepository {

    /**
     * Keyed by YearMonth, so any two dates in the same month share one cached diary.
     */
    private val cachedSymptomsDiary: MutableMap<YearMonth, SymptomsDiaryModel> = mutableMapOf()

    override suspend fun getSymptomsDiary(date: LocalDate): SymptomsDiaryModel {
        // Fetches only on a miss; if the fetch throws, nothing is stored for that month.
        return cachedSymptomsDiary.getOrPut(YearMonth.from(date)) {
            dataSource.getSymptomsDiary(date.toDate()).toModel()
        }
    }

    override suspend fun addSymptomsEntry(
        date: LocalDate,
        model: SymptomsEntryModel,
        images: List<String>
    ) {
        dataSource.addSymptomsEntry(date.toDate(), model, images)
        // Replaces the month outright, since getOrPut would return the stale cached copy.
        forcedUpdateSymptomsDiary(date)
    }

    override suspend fun deleteSymptomsEntry(id: Int, date: LocalDate) {
        dataSource.deleteSymptomsEntry(id)
        forcedUpdateSymptomsDiary(date)
    }

    @Throws(FileNotFoundException::class)
    override suspend fun downloadSymptomsDiary(rangeStart: LocalDate, rangeEnd: LocalDate): File {
        val pdfCacheDir = TheApplication.instance.getPdfCacheDir()
        val file = File(pdfCacheDir, "Дневник симптомов аллергии.pdf")
        return dataSource.downloadSymptomsDiary(rangeStart.toDate(), rangeEnd.toDate(), file)
    }

    override suspend fun getDayEntries(date: LocalDate): List<SymptomsEntryModel> {
        val diary = getSymptomsDiary(date)
        // Returns an empty list when no day in the month matches.
        val dayEntries = diary.symptomsDayEntries.find { it.date == date }
        return dayEntries?.entries ?: emptyList()
    }

    private suspend fun forcedUpdateSymptomsDiary(date: LocalDate) {
        cachedSymptomsDiary[YearMonth.from(date)] = dataSource.getSymptomsDiary(date.toDate()).toModel()
    }
}
