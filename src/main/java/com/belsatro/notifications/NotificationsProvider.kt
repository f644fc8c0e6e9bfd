/*
 * Builds the notification to show for a given type. Only ASIT produces one, passing the title,
 * body and item id to the ASIT builder.
 */
package com.belsatro.notifications

import android.app.Notification
import android.content.Context
import com.belsatro.notifications.asit.ASITNotificationBuilder

class NotificationsProvider {
    companion object {
        fun getNotification(
            context: Context,
            channelId: String,
            notificationType: NotificationType,
            title: String?,
            body: String?,
            itemId: String?,
        ): Notification? {
            return when (notificationType) {
                NotificationType.ASIT -> {
                    ASITNotificationBuilder.getBuilder(context, channelId)
                        .setTitle(title)
                        .setBody(body)
                        .setItemId(itemId)
                        .build()
                }
                // Returning null makes the caller skip showing anything for this type.
                NotificationType.OTHER -> {
                    null
                }
            }
        }
    }

}
