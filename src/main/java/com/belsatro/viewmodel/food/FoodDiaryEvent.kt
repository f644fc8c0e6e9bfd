/*
 * One-off food diary outcomes: entry saved, general error, or saving error.
 */
package com.belsatro.viewmodel.food

sealed class FoodDiaryEvent {
    object EntrySaved: FoodDiaryEvent()
    class Error(val e: Exception): FoodDiaryEvent()
    class SavingError(val e: Exception): FoodDiaryEvent()
}
