/*
 * Immutable snapshot of the share screen: photo number and loading flag.
 */
package com.belsatro.viewmodel.food

data class FoodDiaryShareViewState(val currentPhoto: Int, val loading: Boolean)
