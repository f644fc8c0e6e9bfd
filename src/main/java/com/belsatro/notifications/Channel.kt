/*
 * Base class whose construction registers a subclass's notification channel with the system on
 * Android O and later, skipping ids that are already registered.
 */
package com.belsatro.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

abstract class Channel(
    val context: Context
) {

    abstract val id: String

    abstract val name: String

    abstract val description: String?

    abstract val importance: Int

    /**
     * Runs before subclass initializers, so overridden properties must be getters, not stored
     * fields.
     */
    init {
        buildChannel()
    }

    private fun buildChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, name, importance)

            val systemNotificationManager = context.getSystemService(NotificationManager::class.java)!!

            // An existing channel is left as it is.
            if (systemNotificationManager.getNotificationChannel(id) == null) {

                description?.let { channel.description = it }
                systemNotificationManager.createNotificationChannel(channel)
            }
        }
    }

}
