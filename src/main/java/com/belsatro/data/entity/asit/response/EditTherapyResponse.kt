/*
 * Holds the server view of a therapy being edited: its selected container and dosage ids plus the
 * containers to choose from. It is converted to EditTherapyModel.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.domain.model.asit.EditTherapyModel

class EditTherapyResponse(
    private val uid: String,
    private val imageUri: String,
    private val title: String,
    private val description: String,
    private val medicationContainerId: String,
    private val medicationDosageId: String,
    private val containers: List<ContainerResponse>,
    private val notificationSchedule: NotificationScheduleResponse?
) {

    /**
     * The selected ids are copied as plain strings and are not checked against containers. A
     * missing schedule stays null.
     */
    fun toModel(): EditTherapyModel {
        return EditTherapyModel(
            id = uid,
            image = imageUri,
            title = title,
            description = description,
            containerId = medicationContainerId,
            dosageId = medicationDosageId,
            containers = containers.map(ContainerResponse::toModel),
            notificationSchedule = notificationSchedule?.toModel()
        )
    }

}
