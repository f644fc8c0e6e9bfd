/*
 * Holds the server form of one therapy, with its state, year and day, chosen container and dosage,
 * and next intake time. It is converted to TherapyModel.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.data.entity.common.date.ServerDateFull
import com.belsatro.domain.model.asit.TherapyModel

class TherapyResponse(
    private val uid: String,
    private val state: TherapyState,
    private val imageUri: String,
    private val title: String,
    private val description: String,
    private val year: Int,
    private val day: Int,
    private val container: ContainerResponse,
    private val dosage: DosageResponse,
    private val canIntake: Boolean,
    private val nextIntake: ServerDateFull?
) {

    /**
     * The nested container and dosage convert through their own toModel. nextIntake is reduced to
     * its date and stays null when absent. state passes through as the same TherapyState enum.
     */
    fun toModel(): TherapyModel {
        return TherapyModel(
            id = uid,
            state = state,
            image = imageUri,
            title = title,
            description = description,
            year = year,
            day = day,
            container = container.toModel(),
            dosage = dosage.toModel(),
            canIntake = canIntake,
            nextIntake = nextIntake?.date
        )
    }

}
