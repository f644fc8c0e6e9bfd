/*
 * Edit outcomes: a save failure for an existing or a new therapy, or closing after popping
 * popFragments fragments.
 */
package com.belsatro.viewmodel.asit

sealed class ASITEditTherapyEvent {
    class ErrorSavingTherapy(val e: Exception) : ASITEditTherapyEvent()
    class ErrorSavingNewTherapy(val e: Exception) : ASITEditTherapyEvent()

    class Close(val popFragments: Int) : ASITEditTherapyEvent()
}
