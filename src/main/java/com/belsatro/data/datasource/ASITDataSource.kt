/*
 * Turns therapy operations into ClientApi calls and returns the API's response types unchanged.
 * Reads pass straight through. Pause, resume and finish all use the single changeTherapyState
 * endpoint with different TherapyState values. Saving an existing therapy and saving a new one
 * build the same SaveTherapyRequest through createSaveTherapyRequest and differ only in which
 * endpoint receives it.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.asit.request.AddTherapyRequest
import com.belsatro.data.entity.asit.request.ChangeTherapyStateRequest
import com.belsatro.data.entity.asit.request.NotificationRequest
import com.belsatro.data.entity.asit.request.NotificationScheduleRequest
import com.belsatro.data.entity.asit.request.SaveTherapyRequest
import com.belsatro.data.entity.asit.request.TherapyRewriteType
import com.belsatro.data.entity.asit.response.MedicationsResponse
import com.belsatro.data.entity.asit.response.TherapiesResponse
import com.belsatro.data.entity.asit.response.TherapyForEditResponse
import com.belsatro.data.entity.asit.response.TherapyInfoResponse
import com.belsatro.data.entity.asit.response.TherapyState
import com.belsatro.data.entity.common.EmptyBodyRequest
import com.belsatro.domain.model.asit.EditTherapyModel

class ASITDataSource(private val api: ClientApi) {
    suspend fun getTherapies(): TherapiesResponse = api.getTherapies()
    suspend fun getTherapy(therapyId: String): TherapyInfoResponse = api.getTherapy(therapyId)
    suspend fun getTherapyForEdit(therapyId: String): TherapyForEditResponse = api.getTherapyForEdit(therapyId)
    suspend fun getMedications(): MedicationsResponse = api.getMedications()

    /**
     * Pause, resume and finish differ only in the TherapyState they send. None of them returns the
     * server's reply, so a caller that needs the new state must fetch the therapy again.
     */
    suspend fun pauseTherapy(therapyId: String) {
        api.changeTherapyState(therapyId, ChangeTherapyStateRequest(TherapyState.ASIT_STATE_PAUSED))
    }

    suspend fun resumeTherapy(therapyId: String) {
        api.changeTherapyState(therapyId, ChangeTherapyStateRequest(TherapyState.ASIT_STATE_ACTIVE))
    }

    suspend fun finishTherapy(therapyId: String) {
        api.changeTherapyState(therapyId, ChangeTherapyStateRequest(TherapyState.ASIT_STATE_FINISHED))
    }

    suspend fun takeMedication(therapyId: String): TherapyInfoResponse = api.takeMedication(therapyId, EmptyBodyRequest())

    /**
     * Copies the three arguments unchanged into an AddTherapyRequest and returns the API's
     * edit-form response.
     */
    suspend fun addTherapy(medicationId: String, year: Int, day: Int): TherapyForEditResponse {
        val request = AddTherapyRequest(
            medicationId = medicationId,
            year = year,
            day = day
        )

        return api.addTherapy(request)
    }

    /**
     * Both save paths address the therapy by therapy.id and send a body built the same way; only
     * the ClientApi method differs.
     */
    suspend fun saveTherapy(therapy: EditTherapyModel, notificationsEnabled: Boolean): TherapyInfoResponse {
        val request = createSaveTherapyRequest(therapy, notificationsEnabled)
        return api.saveTherapy(therapy.id, request)
    }

    suspend fun saveNewTherapy(therapy: EditTherapyModel, notificationsEnabled: Boolean): TherapyInfoResponse {
        val request = createSaveTherapyRequest(therapy, notificationsEnabled)
        return api.saveNewTherapy(therapy.id, request)
    }

    /**
     * Always requests a full rewrite. If the model has no schedule, notificationSchedule is null
     * whatever notificationsEnabled is. With a schedule and notificationsEnabled true, the request
     * carries the converted schedule and null as the second argument. With notificationsEnabled
     * false, it carries a null schedule and true.
     */
    private fun createSaveTherapyRequest(therapy: EditTherapyModel, notificationsEnabled: Boolean): SaveTherapyRequest =
        SaveTherapyRequest(
            medicationContainerId = therapy.containerId,
            medicationDosageId = therapy.dosageId,
            rewriteType = TherapyRewriteType.ASIT_THERAPY_REWRITE_STATE_FULL,
            notificationSchedule = therapy.notificationSchedule?.let { schedule ->
                val scheduleRequest = NotificationScheduleRequest.fromModel(schedule)
                // Schedule is sent only when enabled; otherwise the disabled flag is set
                NotificationRequest(
                    if (notificationsEnabled) scheduleRequest else null,
                    if (notificationsEnabled) null else true
                )
            }
        )
}
