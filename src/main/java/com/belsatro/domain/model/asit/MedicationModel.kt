/*
 * Medication value with the full selectable fields and no parcel support.
 */
package com.belsatro.domain.model.asit

data class MedicationModel(
    override val id: String,
    override val title: String,
    override val description: String,
    override val image: String
) : FullSelectableItem
