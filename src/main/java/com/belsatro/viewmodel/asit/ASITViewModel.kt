/*
 * Holds a repository-backed therapy list for a screen and exposes it as one combined view state
 * plus one-off error events. Three state flows, for the list, a loading flag and the id being
 * changed, are merged by combine into ASITViewState, so a change in any one recomputes the state.
 * Each pause, resume or finish call marks its id as updating, calls the repository and then
 * reloads the list. Failures are posted as events rather than stored in state.
 */
package com.belsatro.viewmodel.asit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.belsatro.domain.model.asit.TherapyModel
import com.belsatro.domain.repository.IASITRepository
import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ASITViewModel(private val repository: IASITRepository) : ViewModel() {

    private val therapiesFlow: MutableStateFlow<List<TherapyModel>?> = MutableStateFlow(null)
    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts as an empty id with false, and finally resets only the flag, so the last id stays set
     * after an update ends.
     */
    private val therapyUpdatingFlow: MutableStateFlow<Pair<String, Boolean>> = MutableStateFlow("" to false)

    /**
     * combine emits only once every flow has a value; state flows always hold one, so the first
     * state comes at once with a null list.
     */
    val state: LiveData<ASITViewState> = combine(
        therapiesFlow, loadingFlow, therapyUpdatingFlow
    ) { therapies, loading, therapyUpdating ->
        ASITViewState.create(therapies, loading, therapyUpdating)
    }.asLiveData()

    private val _events = LiveEvent<ASITEvent>()
    val event: LiveEvent<ASITEvent>
        get() = _events

    fun loadData() {
        viewModelScope.launch {
            updateTherapies()
        }
    }

    fun pauseTherapy(id: String) {
        viewModelScope.launch {
            try {
                therapyUpdatingFlow.value = id to true
                try {
                    repository.pauseTherapy(id)
                    updateTherapies()
                } catch (e: Exception) {
                    // A failed reload is caught inside updateTherapies as ErrorLoading, so this
                    // branch only sees errors from repository.pauseTherapy.
                    _events.postValue(ASITEvent.ErrorPausing(e, id))
                }
            } finally {
                therapyUpdatingFlow.value = id to false
            }
        }
    }

    fun resumeTherapy(id: String) {
        viewModelScope.launch {
            try {
                therapyUpdatingFlow.value = id to true
                try {
                    repository.resumeTherapy(id)
                    updateTherapies()
                } catch (e: Exception) {
                    _events.postValue(ASITEvent.ErrorResuming(e, id))
                }
            } finally {
                therapyUpdatingFlow.value = id to false
            }
        }
    }

    fun finishTherapy(id: String) {
        viewModelScope.launch {
            try {
                therapyUpdatingFlow.value = id to true
                try {
                    repository.finishTherapy(id)
                    updateTherapies()
                } catch (e: Exception) {
                    _events.postValue(ASITEvent.ErrorFinishing(e, id))
                }
            } finally {
                therapyUpdatingFlow.value = id to false
            }
        }
    }

    private suspend fun updateTherapies() {
        try {
            loadingFlow.value = true
            therapiesFlow.value = repository.getTherapies()
        } catch (e: Exception) {
            _events.postValue(ASITEvent.ErrorLoading(e))
        } finally {
            loadingFlow.value = false
        }
    }
}
