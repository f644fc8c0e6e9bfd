/*
 * One-off diary events: a request to add an entry, or a failure carrying its exception.
 */
package com.belsatro.viewmodel.symptoms

sealed class SymptomsDiaryEvent {
    object AddEntry : SymptomsDiaryEvent()
    class Error(val e: Exception) : SymptomsDiaryEvent()
}
