/*
 * Turns flows of month picks, day picks and add-entry clicks into repository lookups whose results
 * land in three state flows, which are merged into one LiveData screen state. Errors and add-entry
 * requests go out as one-shot events instead. Each select or add call starts another collector in
 * viewModelScope that runs until the ViewModel is cleared, so passing the same flow twice collects
 * it twice.
 */
package com.belsatro.viewmodel.symptoms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.belsatro.domain.model.symptoms.SymptomsDayEntriesModel
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.hadilq.liveevent.LiveEvent

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SymptomsDiaryViewModel(private val repository: ISymptomsDiaryRepository) : ViewModel() {

    // Month and associated symptom entry summary
    private val monthEntriesFlow = MutableStateFlow<List<SymptomsDayEntriesModel>?>(null)

    // Selected day and associated symptom entries
    private val selectedDayFlow = MutableStateFlow<Pair<LocalDate, List<SymptomsEntryModel>>?>(null)

    private val loadingFlow = MutableStateFlow(false)

    /**
     * Each source already holds a value, so combine emits at once; the first state is (null, null,
     * false).
     */
    val state: LiveData<SymptomsDiaryViewState> =
        combine(
            monthEntriesFlow, selectedDayFlow, loadingFlow,
            ::SymptomsDiaryViewState
        ).asLiveData()

    private val _events = LiveEvent<SymptomsDiaryEvent>()
    val event: LiveEvent<SymptomsDiaryEvent>
        get() = _events

    fun selectMonth(monthSelectedFlow: Flow<LocalDate>) {
        monthSelectedFlow.onEach {
            try {
                loadingFlow.value = true
                val symptomsDiary = repository.getSymptomsDiary(it)
                monthEntriesFlow.value = symptomsDiary.symptomsDayEntries
            } catch (e: Exception) {
                _events.value = SymptomsDiaryEvent.Error(e)
            } finally {
                // Runs even when the repository throws, so loading never stays true after a
                // failure.
                loadingFlow.value = false
            }
        }.launchIn(viewModelScope)
    }

    fun selectDay(daySelectedFlow: Flow<LocalDate>) {
        // Picking the same date twice in a row triggers no second lookup; month picks are not
        // deduplicated this way.
        daySelectedFlow.distinctUntilChanged().onEach {
            try {
                val dayEntries = repository.getDayEntries(it)
                selectedDayFlow.value = it to dayEntries
            } catch (e: Exception) {
                _events.value = SymptomsDiaryEvent.Error(e)
            }
        }.launchIn(viewModelScope)
    }

    fun addEntry(clicks: Flow<Unit>) {
        // A burst of clicks spaced under 300 ms apart yields one AddEntry, sent 300 ms after the
        // last click.
        clicks.debounce(300).onEach {
            _events.value = SymptomsDiaryEvent.AddEntry
        }.launchIn(viewModelScope)
    }
}
