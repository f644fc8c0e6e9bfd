/*
 * Snapshot of the diary screen, filled in order from the view model's three state flows; null
 * means not yet loaded.
 */
package com.belsatro.viewmodel.symptoms

import com.belsatro.domain.model.symptoms.SymptomsDayEntriesModel
import com.belsatro.domain.model.symptoms.SymptomsEntryModel

import java.time.LocalDate

data class SymptomsDiaryViewState(
    val monthEntries: List<SymptomsDayEntriesModel>?,
    val selectedDay: Pair<LocalDate, List<SymptomsEntryModel>>?,
    val loading: Boolean
)
