/*
 * Turns each pill reminder in a list into a system notification with a tap target and done and
 * snooze actions. For every item, showNotification builds three PendingIntents through the two
 * private helpers, fills the title and text from the item's course, and posts the result under an
 * id derived from the reminder's id. The helpers give each PendingIntent a unique action, so
 * intents for different reminders are never merged into one.
 */
package com.belsatro.notifications.pills.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belsatro.R
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.notifications.NotificationType
import com.belsatro.notifications.NotificationsChannelProvider
import com.belsatro.notifications.pills.action.PillsDoneReceiver
import com.belsatro.notifications.pills.action.PillsSnoozeReceiver
import com.belsatro.ui.home.main.medication.pills.getDosageText
import com.belsatro.ui.home.main.medication.pills.mapper.toPresentation
import com.belsatro.ui.notification.NotificationActivity

class PillsNotificator(private val mContext: Context) : IPillsNotificator {

    override fun showNotification(notifications: ArrayList<PillsNotification>) {
        notifications.forEach { pillsNotification ->
            val notificationChannel = NotificationsChannelProvider.getNotificationChannel(
                mContext,
                NotificationType.ASIT
            )
            // Tapping the body opens NotificationActivity with this reminder's id, and the two
            // actions deliver the same id to the done and snooze receivers.
            val contentIntent = getContentPendingIntent(pillsNotification.id)
            val snoozePendingIntent =
                getPendingIntent(PillsSnoozeReceiver::class.java, pillsNotification.id)
            val donePendingIntent =
                getPendingIntent(PillsDoneReceiver::class.java, pillsNotification.id)
            val icon = BitmapFactory.decodeResource(mContext.resources,
                R.drawable.ic_pill
            )
            // A missing course or title gives an empty title rather than null, and a missing
            // dosage likewise gives empty text.
            val title = pillsNotification.course?.title.orEmpty()
            val text = mContext.getDosageText(pillsNotification.course?.dosage?.toPresentation()).orEmpty()
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The first action added goes to the done receiver and the second to the snooze
            // receiver. Auto-cancel removes the notification once its body is tapped.
            val notification = NotificationCompat.Builder(mContext, notificationChannel.id)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLargeIcon(icon)
                .setContentIntent(contentIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .addAction(0, "Выполнено", donePendingIntent)
                .addAction(0, "Отложить", snoozePendingIntent)
                .build()

            val notificationManager = NotificationManagerCompat.from(mContext)
            // Because the notification id comes from the reminder id's hash code, showing the same
            // reminder again replaces its notification instead of adding a second one.
            notificationManager.notify(
                pillsNotification.id.hashCode(),
                notification
            )
        }
    }

    private fun getContentPendingIntent(notificationId: String): PendingIntent {
        val intent = Intent(
            mContext,
            NotificationActivity::class.java
        ).apply {
            putExtra("notification_id", notificationId)
            // The action combines the current time with the id. PendingIntent matching compares
            // actions but not extras, so even with request code 0 each call yields a new
            // PendingIntent rather than reusing an earlier one.
            action = "${System.currentTimeMillis()}_$notificationId"
            // Needed because the context may not be an activity, and an activity started from
            // outside one must begin a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops the sender from
        // altering its extras.
        return PendingIntent.getActivity(
            mContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
    }


    /**
     * Uses the same uniqueness scheme as the content intent, but sends a broadcast carrying the
     * notification_id extra to the given receiver class.
     */
    private fun getPendingIntent(clazz: Class<*>, notificationId: String): PendingIntent {
        val intent = Intent(mContext, clazz).apply {
            action = "${System.currentTimeMillis()}_$notificationId"
            putExtra("notification_id", notificationId)
        }
        return PendingIntent.getBroadcast(
            mContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
    }
}
