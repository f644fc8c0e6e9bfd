/*
 * Suspend calls for the symptoms diary: a diary model per date, single-day entries, adding an
 * entry with photo paths, deleting by entry id and date, and exporting a LocalDate range to a
 * File.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.symptoms.SymptomsDiaryModel
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDate

interface ISymptomsDiaryRepository {
    suspend fun getSymptomsDiary(date: LocalDate): SymptomsDiaryModel

    suspend fun getDayEntries(date: LocalDate): List<SymptomsEntryModel>

    @Throws(FileNotFoundException::class)
    suspend fun downloadSymptomsDiary(startDate: LocalDate, endDate: LocalDate): File

    /**
     * Photo paths are passed separately from the entry.
     */
    suspend fun addSymptomsEntry(date: LocalDate, entry: SymptomsEntryModel, photos: List<String>)

    suspend fun deleteSymptomsEntry(entryId: Int, date: LocalDate)
}
