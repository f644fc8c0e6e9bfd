/*
 * Request body saving a therapy's container, dosage, rewrite mode and optional notification
 * settings.
 */
package com.belsatro.data.entity.asit.request

class SaveTherapyRequest(
    val medicationContainerId: String,
    val medicationDosageId: String,
    val rewriteType: TherapyRewriteType,
    val notificationSchedule: NotificationRequest?
)
