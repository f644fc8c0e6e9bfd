package com.belsatro.viewmodel.symptoms

/**
 * One-shot signals for the entry view; DeleteError carries the failure's cause.
 */
sealed class SymptomsViewEntryEvent {

  /**
   * Share Symptoms Diary
   */
  object ShareDiary : SymptomsViewEntryEvent()

  /**
   * Close the entry view
   */
  object Close : SymptomsViewEntryEvent()

  /**
   * Deleting the entry failed
   */
  class DeleteError(val e: Exception) : SymptomsViewEntryEvent()
}
