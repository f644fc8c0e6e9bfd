/*
 * One-shot messages from the anamnesis view model to its screen: one error per failed operation,
 * the phone and email to validate, and a file to share.
 */
package com.belsatro.viewmodel.anamnesis

import java.io.File

sealed class AnamnesisEvent {
   class ErrorSaving(val e: Exception) : AnamnesisEvent()
   class ErrorLoading(val e: Exception) : AnamnesisEvent()
   class ErrorSharing(val e: Exception) : AnamnesisEvent()
   class ValidateFields(val phone: String?, val email: String?) : AnamnesisEvent()
   class ShareAnamnesis(val file: File) : AnamnesisEvent()
}
