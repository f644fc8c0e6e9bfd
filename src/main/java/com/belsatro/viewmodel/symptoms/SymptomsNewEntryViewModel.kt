/*
 * Builds a new symptoms diary entry from flows the screen passes in. Each change method starts a
 * collector in viewModelScope that writes into one of four state flows, and `state` combines those
 * flows into LiveData. Choosing a photo takes two steps: a click records the target slot and emits
 * OpenPhotoSelector, then the next path from selectPhotos fills that slot. Saving hands the
 * photos, entry and date to the repository and reports Close or Error as one-shot events.
 */
package com.belsatro.viewmodel.symptoms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.hadilq.liveevent.LiveEvent

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SymptomsNewEntryViewModel(private val selectedDate: LocalDate?, private val repository: ISymptomsDiaryRepository) : ViewModel() {

    /**
     * Slot that the next selected photo path goes to. The click handlers set it, and selectPhotos
     * clears it after each path, so a path that arrives with no pending click is dropped.
     */
    private var editedInput: EditedInput? = null
    private val firstPhotoFlow = MutableStateFlow<String?>(null)
    private val secondPhotoFlow = MutableStateFlow<String?>(null)
    private val loadingFlow = MutableStateFlow(false)
    private var entryFlow = MutableStateFlow(SymptomsEntryModel.empty())

    /**
     * Emits a new view state whenever any of the four flows changes. Combine needs a value from
     * each flow first, and the initial values supply them at once.
     */
    val state = combine(
            firstPhotoFlow,
            secondPhotoFlow,
            loadingFlow,
            entryFlow
    ) { firstPhoto, secondPhoto, loading, entry ->
        SymptomsNewEntryViewState(
                firstPhoto = firstPhoto,
                secondPhoto = secondPhoto,
                loading = loading,
                entry = entry
        )
    }.asLiveData()

    private val _events = LiveEvent<SymptomsNewEntryEvent>()
    val event: LiveEvent<SymptomsNewEntryEvent>
        get() = _events

    fun clickFirstPhoto(clicks: Flow<Unit>) {
        // A click is dropped if another follows within 300 ms, so a burst of taps opens the
        // selector only once.
        clicks.debounce(300)
                .onEach {
                    editedInput = EditedInput.FIRST
                    _events.value = SymptomsNewEntryEvent.OpenPhotoSelector
                }.launchIn(viewModelScope)
    }

    fun clickSecondPhoto(clicks: Flow<Unit>) {
        clicks.debounce(300)
                .onEach {
                    editedInput = EditedInput.SECOND
                    _events.value = SymptomsNewEntryEvent.OpenPhotoSelector
                }.launchIn(viewModelScope)
    }

    fun selectPhotos(selectPhotoFlow: Flow<String>) {
        selectPhotoFlow.onEach {
            when (editedInput) {
                EditedInput.FIRST -> firstPhotoFlow.value = it
                EditedInput.SECOND -> secondPhotoFlow.value = it
                else -> null
            }
            // Cleared so that a further path without a new click changes neither photo.
            editedInput = null
        }.launchIn(viewModelScope)
    }

    fun changeSymptoms(symptomsChangesFlow: Flow<String>) {
        // Each text change replaces the entry with a copy, keeping the other fields. Time and
        // severity below follow the same pattern.
        symptomsChangesFlow.onEach { entryFlow.value = entryFlow.value.copy(symptoms = it) }.launchIn(viewModelScope)
    }

    fun changeSymptomsTime(timeChangesFlow: Flow<String>) {
        timeChangesFlow.onEach { entryFlow.value = entryFlow.value.copy(time = it) }.launchIn(viewModelScope)
    }

    fun changeSeverity(severityChangesFlow: Flow<SymptomsSeverity>) {
        severityChangesFlow.onEach { entryFlow.value = entryFlow.value.copy(severity = it) }.launchIn(viewModelScope)
    }

    fun saveEntry(saveEntryFlow: Flow<Unit>) {
        saveEntryFlow.debounce(300)
                .onEach {
                    try {
                        loadingFlow.value = true

                        // The list keeps first-then-second order and skips empty slots. For
                        // example, if only the second photo is set, the list has one element.
                        val images = mutableListOf<String>().apply {
                            firstPhotoFlow.value?.let { add(it) }
                            secondPhotoFlow.value?.let { add(it) }
                        }
                        // If no date was passed in, the entry is filed under today.
                        val date = selectedDate ?: LocalDate.now()
                        repository.addSymptomsEntry(date, entryFlow.value, images)
                        _events.postValue(SymptomsNewEntryEvent.Close)
                    } catch (exception: Exception) {
                        _events.postValue(SymptomsNewEntryEvent.Error(exception))
                    } finally {
                        // Runs after both success and failure, so the loading flag is reset after
                        // every save attempt.
                        loadingFlow.value = false
                    }
                }.launchIn(viewModelScope)
    }
}
