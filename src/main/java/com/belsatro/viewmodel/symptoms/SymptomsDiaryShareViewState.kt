/*
 * Screen state for diary sharing: the current photo index and whether an export is running.
 */
package com.belsatro.viewmodel.symptoms

data class SymptomsDiaryShareViewState(
    val currentPhoto: Int,
    val loading: Boolean
)
