/*
 * Snapshot of both photo paths, the loading flag and the entry being edited.
 */
package com.belsatro.viewmodel.symptoms

import com.belsatro.domain.model.symptoms.SymptomsEntryModel

data class SymptomsNewEntryViewState(val firstPhoto: String?, val secondPhoto: String?, val loading: Boolean, val entry: SymptomsEntryModel)
