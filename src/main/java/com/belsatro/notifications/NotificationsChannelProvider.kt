/*
 * Maps each notification type to its shared channel instance. Asking for a channel also registers
 * it with the system on first use.
 */
package com.belsatro.notifications

import android.content.Context

class NotificationsChannelProvider {
    companion object {
        fun getNotificationChannel(
            context: Context, notificationType: NotificationType
        ): Channel =
            when (notificationType) {
                NotificationType.ASIT -> RemindersChannel.getInstance(context)
                NotificationType.OTHER -> MiscellaneousChannel.getInstance(context)
            }
    }
}
