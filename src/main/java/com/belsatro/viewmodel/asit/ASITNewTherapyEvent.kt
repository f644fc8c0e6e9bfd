/*
 * One-shot events for starting a therapy: load or add errors, opening the medication, year or day
 * dialog, or opening the edit screen with a prepared therapy.
 */
package com.belsatro.viewmodel.asit

import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.domain.model.asit.MedicationModel

sealed class ASITNewTherapyEvent {
    class ErrorLoading(val e: Exception) : ASITNewTherapyEvent()
    class ErrorAddingTherapy(val e: Exception) : ASITNewTherapyEvent()
    class OpenMedicationsDialog(val medications: List<MedicationModel>) : ASITNewTherapyEvent()
    object OpenYearDialog : ASITNewTherapyEvent()
    /**
     * The day may be null when no day is preselected.
     */
    class OpenDayDialog(val day: Int?) : ASITNewTherapyEvent()
    class OpenEditTherapy(val therapy: EditTherapyModel) : ASITNewTherapyEvent()
}
