/*
 * Holds an editable draft of one therapy and turns each change into a rebuilt list of edit rows
 * for the screen. Three state flows feed ASITEditTherapyViewState.create through combine: the
 * loading flag, the notifications toggle and the therapy. Every setter assigns a new copy of the
 * therapy rather than changing it, so the combined state re-emits. Saving runs in viewModelScope
 * and reports success or failure once through a LiveEvent.
 */
package com.belsatro.viewmodel.asit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.domain.model.asit.ContainerModel
import com.belsatro.domain.model.asit.DosageModel
import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.domain.model.asit.NotificationScheduleModel
import com.belsatro.domain.repository.IASITRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ASITEditTherapyViewModel(therapy: EditTherapyModel, private val repository: IASITRepository) : ViewModel() {

    private val loadingFlow = MutableStateFlow(false)
    /**
     * The toggle starts on exactly when the therapy passed in already has a notification schedule.
     */
    private val notificationsEnabledFlow = MutableStateFlow(therapy.notificationSchedule != null)
    private val therapyFlow = MutableStateFlow(therapy)

    /**
     * Each of the three StateFlows always holds a value, so combine emits an initial state at
     * once; asLiveData collects only while the LiveData has active observers.
     */
    val state: LiveData<ASITEditTherapyViewState> = combine(
            loadingFlow, notificationsEnabledFlow, therapyFlow,
            transform = ASITEditTherapyViewState::create
    ).asLiveData()

    private val _events = LiveEvent<ASITEditTherapyEvent>()
    val event: LiveEvent<ASITEditTherapyEvent> get() = _events

    fun notificationsEnabled(enabled: Boolean) {
        notificationsEnabledFlow.value = enabled
        // An empty schedule is created only when none exists; turning the toggle off keeps the
        // schedule, so turning it back on restores the earlier time and period.
        if (enabled && therapyFlow.value.notificationSchedule == null) {
            therapyFlow.value = therapyFlow.value.copy(
                    notificationSchedule = NotificationScheduleModel.empty()
            )
        }
    }

    fun timeChanged(time: String) {
        // The safe call leaves a missing schedule as null, so a time change while no schedule
        // exists has no effect.
        therapyFlow.value = therapyFlow.value.let {
            it.copy(
                    notificationSchedule = it.notificationSchedule?.copy(time = time)
            )
        }
    }

    fun containerChanged(container: ContainerModel) {
        // A dosage that the new container does not hold is cleared, so one of its own is picked.
        therapyFlow.value = therapyFlow.value.let {
            it.copy(
                    containerId = container.id,
                    dosageId = if (container.dosages.orEmpty().any { dosage -> dosage.id == it.dosageId }) it.dosageId else ""
            )
        }
    }

    fun dosageChanged(dosage: DosageModel) {
        therapyFlow.value = therapyFlow.value.copy(
                dosageId = dosage.id
        )
    }

    fun notificationPeriodChanged(period: NotificationPeriod) {
        // As with time, a period change is dropped when there is no schedule.
        therapyFlow.value = therapyFlow.value.let {
            it.copy(
                    notificationSchedule = it.notificationSchedule?.copy(period = period)

            )
        }
    }

    fun saveTherapy() {
        viewModelScope.launch {
            try {
                // The toggle is passed to the repository separately, because the draft may still
                // hold a schedule while notifications are off.
                repository.saveTherapy(therapyFlow.value, notificationsEnabledFlow.value)
                // postValue lets the event be set from the coroutine; Close(1) marks an edited
                // therapy, while saveNewTherapy sends Close(2).
                _events.postValue(ASITEditTherapyEvent.Close(1))
            } catch (e: Exception) {
                _events.postValue(ASITEditTherapyEvent.ErrorSavingTherapy(e))
            }
        }
    }

    fun saveNewTherapy() {
        viewModelScope.launch {
            try {
                repository.saveNewTherapy(therapyFlow.value, notificationsEnabledFlow.value)
                _events.postValue(ASITEditTherapyEvent.Close(2))
            } catch (e: Exception) {
                _events.postValue(ASITEditTherapyEvent.ErrorSavingNewTherapy(e))
            }
        }
    }
}
