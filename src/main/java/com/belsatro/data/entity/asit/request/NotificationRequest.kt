/*
 * Request body that sets a schedule or flags removal; both fields default to null.
 */
package com.belsatro.data.entity.asit.request

class NotificationRequest(
    val schedule: NotificationScheduleRequest? = null,
    val remove: Boolean? = null
)
