/*
 * Drives the new-therapy screen: it loads the medication list at start, keeps each chosen
 * medication, year and day in a plain field and in a state flow, and merges the flows into one
 * view state. One-shot events open pickers, report failures, or pass the created therapy on to the
 * next screen.
 */
package com.belsatro.viewmodel.asit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belsatro.domain.model.asit.MedicationModel
import com.belsatro.domain.repository.IASITRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.Pair

class ASITNewTherapyViewModel(
    private val repository: IASITRepository
) : ViewModel() {

    /**
     * True only while getMedications runs; the finally block resets it, so a failed load does not
     * leave loading on.
     */
    private val loadingFlow = MutableStateFlow(false)

    /**
     * Stays uninitialized if the load fails, so taps on the medications field then emit nothing.
     */
    private lateinit var medications: List<MedicationModel>
    private var selectedMedication: MedicationModel? = null
    private var selectedYear: Pair<Int, String>? = null
    private var selectedDay: Int? = null

    /**
     * Each selection is stored twice: addTherapy and itemClicked read the plain fields, and the
     * flows drive state, so every select method must update both.
     */
    private val selectedMedicationFlow = MutableStateFlow(selectedMedication)

    private val selectedYearFlow = MutableStateFlow(selectedYear)

    private val selectedDayFlow = MutableStateFlow(selectedDay)

    /**
     * Flow order must match the parameter order of create (loading, medication, year, day); any
     * change to one flow rebuilds the whole state.
     */
    val state: LiveData<ASITNewTherapyViewState> =
        combine(
            loadingFlow,
            selectedMedicationFlow,
            selectedYearFlow,
            selectedDayFlow,
            ASITNewTherapyViewState::create
        ).asLiveData()

    private val _events = LiveEvent<ASITNewTherapyEvent>()
    val event: LiveEvent<ASITNewTherapyEvent> get() = _events

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                loadingFlow.value = true
                medications = repository.getMedications()
            } catch (e: Exception) {
                _events.postValue(ASITNewTherapyEvent.ErrorLoading(e))
            } finally {
                loadingFlow.value = false
            }
        }
    }

    fun itemClicked(fieldId: String) {
        when (fieldId) {
            MEDICATIONS_ID -> if (::medications.isInitialized) _events.value = ASITNewTherapyEvent.OpenMedicationsDialog(medications)
            YEAR_ID -> _events.value = ASITNewTherapyEvent.OpenYearDialog
            DAY_ID -> _events.value = ASITNewTherapyEvent.OpenDayDialog(selectedDay)
        }
    }

    fun selectMedication(medication: MedicationModel) {
        selectedMedication = medication
        selectedMedicationFlow.value = medication
    }

    fun selectYear(year: Pair<Int, String>) {
        selectedYear = year
        selectedYearFlow.value = year
    }

    fun selectDay(day: Int) {
        selectedDay = day
        selectedDayFlow.value = day
    }

    fun addTherapy() {
        viewModelScope.launch {
            try {
                // Nothing is saved until medication, year and day are all chosen
                val medicationId = selectedMedication?.id ?: return@launch
                // Only the numeric part of the year pair is sent; the string part is the label
                // shown on screen.
                val year = selectedYear?.first ?: return@launch
                val day = selectedDay ?: return@launch
                val editTherapyModel = repository.addTherapy(medicationId, year, day)
                _events.postValue(ASITNewTherapyEvent.OpenEditTherapy(editTherapyModel))
            } catch (e: Exception) {
                _events.postValue(ASITNewTherapyEvent.ErrorAddingTherapy(e))
            }
        }
    }
}
