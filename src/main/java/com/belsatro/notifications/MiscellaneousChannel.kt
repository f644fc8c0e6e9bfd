/*
 * Fallback notification channel with high importance and a label from resources, shared as one
 * lazily created instance.
 */
package com.belsatro.notifications

import android.app.NotificationManager
import android.content.Context
import com.belsatro.R

class MiscellaneousChannel(context: Context) : Channel(context) {
    override val id: String
        get() = "fcm_fallback_notification_channel"

    override val name: String
        get() = context.getString(R.string.fcm_fallback_notification_channel_label)

    override val description: String?
        get() = null

    override val importance: Int
        get() = NotificationManager.IMPORTANCE_HIGH


    companion object {
        private lateinit var instance: MiscellaneousChannel

        /**
         * Creates the instance on the first call only; later calls ignore their context and return
         * the same object.
         */
        fun getInstance(context: Context): MiscellaneousChannel {
            if (!::instance.isInitialized)
                instance = MiscellaneousChannel(context)

            return instance
        }
    }
}
