/*
 * Loads pollen allergen groups and exposes them, with a loading flag, as one combined view state.
 * Load failures go out as one-shot error events instead. getAllergenGroups sets loading, fetches,
 * and clears loading in a finally block.
 */
package com.belsatro.viewmodel.pollen

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.repository.IPollenAllergenRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PollenAllergenSelectViewModel(private val repository: IPollenAllergenRepository) :
    ViewModel() {
    private val allergenGroupsFlow = MutableStateFlow<List<AllergenModel.AllergenGroup>?>(null)
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Emits a new state whenever either flow changes. Before the first load, groups are null and
     * loading is false.
     */
    val state: LiveData<PollenAllergenSelectViewState> = allergenGroupsFlow.combine(loadingFlow) { allergenGroups, loading ->
        PollenAllergenSelectViewState(allergenGroups, loading)
    }.asLiveData()
    private val _events = LiveEvent<PollenAllergenSelectEvent>()
    val event: LiveEvent<PollenAllergenSelectEvent> get() = _events

    fun getAllergenGroups() {
        viewModelScope.launch {
            try {
                loadingFlow.value = true
                try {
                    allergenGroupsFlow.value = repository.getAllergenGroups()
                } catch (e: Exception) {
                    // A failure leaves any previously loaded groups in place and only reports the
                    // error as an event.
                    _events.postValue(PollenAllergenSelectEvent.Error(e))
                }
            } finally {
                loadingFlow.value = false
            }
        }
    }
}
