/*
 * Events for therapy details: separate errors for loading, editing and intake, and a request to
 * edit that carries the therapy's edit model.
 */
package com.belsatro.viewmodel.asit

import com.belsatro.domain.model.asit.EditTherapyModel

sealed class ASITDetailsTherapyEvent {
   class ErrorLoading(val e: Exception) : ASITDetailsTherapyEvent()
   class ErrorEditing(val e: Exception) : ASITDetailsTherapyEvent()
   class ErrorIntake(val e: Exception) : ASITDetailsTherapyEvent()
   class EditTherapy(val therapy: EditTherapyModel) : ASITDetailsTherapyEvent()
}
