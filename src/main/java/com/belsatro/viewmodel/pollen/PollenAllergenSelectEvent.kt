/*
 * One-shot allergen screen events, with a single case holding the thrown exception.
 */
package com.belsatro.viewmodel.pollen

sealed class PollenAllergenSelectEvent {
    class Error(val e: Exception) : PollenAllergenSelectEvent()
}
