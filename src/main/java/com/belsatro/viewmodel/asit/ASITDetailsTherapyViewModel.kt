/*
 * Loads one therapy, chosen by the constructor's id, through the repository on viewModelScope, and
 * runs the edit and medication-intake actions for it. Two state flows, a loading flag and the
 * latest therapy, merge into the observable state. Failures and the edit hand-off go out as
 * one-off events instead. Each action sets loading true and clears it in finally, whatever the
 * outcome. Only loadData and takeMedication replace the stored therapy.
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

class ASITDetailsTherapyViewModel(
    private val therapyId: String,
    private val repository: IASITRepository,
) : ViewModel() {

    private val loadingFlow = MutableStateFlow(false)
    private val therapyFlow = MutableStateFlow<TherapyModel?>(null)

    /**
     * Both flows start with values, so the first emitted state is loading false and therapy null,
     * before loadData runs.
     */
    val state: LiveData<ASITDetailsTherapyViewState> = combine(
        loadingFlow,
        therapyFlow,
        ::ASITDetailsTherapyViewState
    ).asLiveData()

    private val _events = LiveEvent<ASITDetailsTherapyEvent>()
    val event: LiveEvent<ASITDetailsTherapyEvent>
        get() = _events

    fun loadData() {
        viewModelScope.launch {
            try {
                loadingFlow.value = true
                therapyFlow.value = repository.getTherapy(therapyId)
            } catch (e: Exception) {
                _events.postValue(ASITDetailsTherapyEvent.ErrorLoading(e))
            } finally {
                loadingFlow.value = false
            }
        }
    }

    fun editTherapy() {
        viewModelScope.launch {
            try {
                loadingFlow.value = true
                // The edit copy is never stored in therapyFlow; it reaches observers only through
                // the EditTherapy event.
                val therapyForEdit = repository.getTherapyForEdit(therapyId)
                _events.postValue(ASITDetailsTherapyEvent.EditTherapy(therapyForEdit))
            } catch (e: Exception) {
                _events.postValue(ASITDetailsTherapyEvent.ErrorEditing(e))
            } finally {
                loadingFlow.value = false
            }
        }
    }

    fun takeMedication() {
        viewModelScope.launch {
            try {
                loadingFlow.value = true
                therapyFlow.value = repository.takeMedication(therapyId)
            } catch (e: Exception) {
                _events.postValue(ASITDetailsTherapyEvent.ErrorIntake(e))
            } finally {
                loadingFlow.value = false
            }
        }
    }

}
