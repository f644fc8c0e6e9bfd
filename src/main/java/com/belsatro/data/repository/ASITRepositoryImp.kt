/*
 * Serves therapy and medication data from a data source, maps the results to domain models, and
 * keeps the two lists in memory. The list getters go to the data source only while their cache is
 * null. Single-therapy reads and addTherapy always go to the source. Each call that changes an
 * existing therapy, or saves one, first completes on the source and then reloads the whole therapy
 * list.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.ASITDataSource
import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.domain.model.asit.MedicationModel
import com.belsatro.domain.model.asit.TherapyModel
import com.belsatro.domain.repository.IASITRepository

class ASITRepositoryImp(
    private val dataSource: ASITDataSource
) : IASITRepository {

    /**
     * Null means not loaded yet. An empty list counts as loaded, so it is not fetched again.
     */
    private var cachedTherapies: List<TherapyModel>? = null
    /**
     * Once filled, this list is never reloaded or cleared by any method here.
     */
    private var cachedMedications: List<MedicationModel>? = null

    override suspend fun getTherapies(): List<TherapyModel> {
        return cachedTherapies
            ?: dataSource.getTherapies().toModel().also {
                cachedTherapies = it.toMutableList()
            }
    }

    override suspend fun getTherapy(therapyId: String): TherapyModel {
        return dataSource.getTherapy(therapyId).toModel()
    }

    override suspend fun getTherapyForEdit(therapyId: String): EditTherapyModel {
        return dataSource.getTherapyForEdit(therapyId).toModel()
    }

    override suspend fun getMedications(): List<MedicationModel> {
        return cachedMedications
            ?: dataSource.getMedications().toModel().also {
                cachedMedications = it
            }
    }

    override suspend fun pauseTherapy(therapyId: String) {
        dataSource.pauseTherapy(therapyId)

        forcedUpdateTherapies()
    }

    override suspend fun resumeTherapy(therapyId: String) {
        dataSource.resumeTherapy(therapyId)

        forcedUpdateTherapies()
    }

    override suspend fun finishTherapy(therapyId: String) {
        dataSource.finishTherapy(therapyId)

        forcedUpdateTherapies()
    }

    override suspend fun takeMedication(therapyId: String): TherapyModel {
        // The result is returned only after the list refresh completes, so a failing refresh
        // throws even though the source has already recorded the dose.
        return dataSource.takeMedication(therapyId).toModel().also {
            forcedUpdateTherapies()
        }
    }

    override suspend fun addTherapy(
        medicationId: String,
        year: Int,
        day: Int
    ): EditTherapyModel {
        // No refresh happens here, so the cached list leaves this therapy out until a save or
        // another refresh runs.
        return dataSource.addTherapy(
            medicationId,
            year,
            day
        ).toModel()
    }

    override suspend fun saveTherapy(therapy: EditTherapyModel, notificationsEnabled: Boolean) {
        dataSource.saveTherapy(therapy, notificationsEnabled).toModel()

        forcedUpdateTherapies()
    }

    override suspend fun saveNewTherapy(therapy: EditTherapyModel, notificationsEnabled: Boolean) {
        dataSource.saveNewTherapy(therapy, notificationsEnabled).toModel()

        forcedUpdateTherapies()
    }

    /**
     * Replaces the cache outright. If the preceding source call throws, this refresh never runs.
     */
    private suspend fun forcedUpdateTherapies() {
        cachedTherapies = dataSource.getTherapies().toModel().toMutableList()
    }

}
