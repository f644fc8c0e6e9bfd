/*
 * One-shot new-entry screen events: failure with its exception, photo selector, close.
 */
package com.belsatro.viewmodel.symptoms

sealed class SymptomsNewEntryEvent {
    class Error(val e: Exception): SymptomsNewEntryEvent()
    object OpenPhotoSelector: SymptomsNewEntryEvent()
    object Close: SymptomsNewEntryEvent()
}
