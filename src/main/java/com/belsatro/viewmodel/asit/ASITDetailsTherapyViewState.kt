/*
 * Snapshot for the details screen; therapy stays null until a load succeeds.
 */
package com.belsatro.viewmodel.asit

import com.belsatro.domain.model.asit.TherapyModel

data class ASITDetailsTherapyViewState(
    val loading: Boolean,
    val therapy: TherapyModel?,
)
