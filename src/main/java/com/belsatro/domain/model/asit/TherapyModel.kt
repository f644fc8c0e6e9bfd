/*
 * Holds one therapy's display fields, container, dosage and intake status in vals; its state type
 * comes from the data layer.
 */
package com.belsatro.domain.model.asit

import com.belsatro.data.entity.asit.response.TherapyState
import java.util.Date

data class TherapyModel(
    val id: String,
    val state: TherapyState,
    val image: String,
    val title: String,
    val description: String,
    val year: Int,
    val day: Int,
    val container: ContainerModel,
    val dosage: DosageModel,
    val canIntake: Boolean,
    val nextIntake: Date?
)
