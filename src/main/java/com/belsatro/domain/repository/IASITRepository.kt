/*
 * Declares the suspend operations for medication therapies: listing medications and therapies,
 * reading one therapy or recording an intake, and pausing, resuming or finishing a therapy by id.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.domain.model.asit.MedicationModel
import com.belsatro.domain.model.asit.TherapyModel

interface IASITRepository {
    suspend fun getMedications(): List<MedicationModel>

    suspend fun getTherapies(): List<TherapyModel>

    suspend fun getTherapy(therapyId: String): TherapyModel

    /**
     * getTherapyForEdit and addTherapy both yield the EditTherapyModel that saveTherapy and
     * saveNewTherapy accept, along with a notificationsEnabled flag.
     */
    suspend fun getTherapyForEdit(therapyId: String): EditTherapyModel

    suspend fun addTherapy(medicationId: String, year: Int, day: Int): EditTherapyModel

    suspend fun saveTherapy(therapy: EditTherapyModel, notificationsEnabled: Boolean)

    suspend fun finishTherapy(therapyId: String)

    suspend fun takeMedication(therapyId: String): TherapyModel

    suspend fun saveNewTherapy(therapy: EditTherapyModel, notificationsEnabled: Boolean)

    suspend fun pauseTherapy(therapyId: String)

    suspend fun resumeTherapy(therapyId: String)
}
