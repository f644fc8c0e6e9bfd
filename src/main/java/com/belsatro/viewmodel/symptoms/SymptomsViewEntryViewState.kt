/*
 * Holds the loaded entry, or null, and a loading flag.
 */
package com.belsatro.viewmodel.symptoms

import com.belsatro.domain.model.symptoms.SymptomsEntryModel

data class SymptomsViewEntryViewState(
  val entry: SymptomsEntryModel?,
  val loading: Boolean,
)
