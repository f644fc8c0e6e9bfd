/*
 * Builds a high-priority alarm notification for one item, with a tap action that opens
 * HomeActivity and a "Принять" button that broadcasts to TakeASITReceiver. The setters store
 * title, body and item id in fields, and build() reads them to make both PendingIntents and the
 * notification. getBuilder hands out one shared instance, so set values carry over to the next
 * build until overwritten. TakeASITReceiver cancels notification id itemId.hashCode(), the same
 * number these intents use as request code.
 */
package com.belsatro.notifications.asit

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.belsatro.R
import com.belsatro.ui.home.HomeActivity

/**
 * The constructor is private, so instances come only from getBuilder.
 */
class ASITNotificationBuilder private constructor(
        private val context: Context,
        private val channelId: String) {
    /**
     * These start null and stay set between build() calls because the instance is shared.
     */
    private var title: String? = null
    private var body: String? = null
    private var itemId: String? = null

    /** @see androidx.core.app.NotificationCompat.Builder.setContentTitle */
    fun setTitle(title: String?): ASITNotificationBuilder {
        this.title = title
        // return instance to allow chaining
        return this
    }

    /** @see androidx.core.app.NotificationCompat.Builder.setContentText */
    fun setBody(body: String?): ASITNotificationBuilder {
        this.body = body
        // return instance to allow chaining
        return this
    }

    /**
     * The item id drives both intents; a null id leaves the notification with no tap intent and a
     * button with no intent.
     */
    fun setItemId(itemId: String?): ASITNotificationBuilder {
        this.itemId = itemId
        // return instance to allow chaining
        return this
    }

    fun build(): Notification {
        // Each property read makes a fresh PendingIntent from the current itemId.
        val openAppIntent = openASITIntent
        val takeASITIntent = takeASITIntent
        return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(openAppIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(Notification.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .addAction(0, "Принять", takeASITIntent)
                .build()
    }

    /**
     * Recomputed on every access; null when no item id is set.
     */
    private val openASITIntent: PendingIntent?
        get() {
            if (itemId == null) {
                return null
            }
            val openIntent = Intent(context, HomeActivity::class.java)
            // NEW_TASK lets the activity start from outside an activity context, and CLEAR_TASK
            // makes HomeActivity the only activity in that task.
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            openIntent.putExtra(SOURCE_TAG, ASIT_SOURCE)
            openIntent.putExtra(ITEM_ID_TAG, itemId)
            // The request code keeps intents for different items apart, e.g. item "a" gets 97.
            // ONE_SHOT lets it fire once and IMMUTABLE stops the sender from changing its extras.
            return PendingIntent.getActivity(context, itemId.hashCode(), openIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

    private val takeASITIntent: PendingIntent?
        get() {
            if (itemId == null) {
                return null
            }
            val takeASITIntent = Intent(context, TakeASITReceiver::class.java)
            takeASITIntent.putExtra(ITEM_ID_TAG, itemId)
            // The request code matches the activity intent, but a broadcast and an activity
            // PendingIntent are matched separately, so they do not clash.
            return PendingIntent.getBroadcast(
                    context,
                    itemId.hashCode(),
                    takeASITIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

    companion object {
        private var instance: ASITNotificationBuilder? = null
        const val SOURCE_TAG = "NOTIFICATION_SOURCE"
        /**
         * TakeASITReceiver reads this key as the literal "ITEM_ID".
         */
        const val ITEM_ID_TAG = "ITEM_ID"
        const val ASIT_SOURCE = "ASIT"

        fun getBuilder(context: Context, channelId: String): ASITNotificationBuilder {
            // The first call fixes context and channelId; later arguments are ignored. The check
            // is not synchronized.
            if (instance == null) instance = ASITNotificationBuilder(context, channelId)
            return instance!!
        }
    }
}
