/*
 * Turns a notification payload into a list of domain NotificationModel items. Each nested response
 * converts itself, so the outer toModel only walks the list.
 */
package com.belsatro.data.entity.notifications

import com.belsatro.domain.model.notifications.NotificationModel

class NotificationsResponse(
    val splashes: List<NotificationResponse>?,
) {
    class NotificationResponse(
        val id: String,
        val title: String,
        val text: String,
    ) {
        fun toModel() = NotificationModel(
            id = id,
            title = title,
            text = text,
        )
    }

    /**
     * A null splashes list gives an empty list, never null.
     */
    fun toModel(): List<NotificationModel> = splashes.orEmpty().map { it.toModel() }
}
