/*
 * High-importance reminders channel with a fixed id, name and description, created only through a
 * lazily initialized shared instance.
 */
package com.belsatro.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

//TODO move strings to resources
class RemindersChannel private constructor(context: Context) : Channel(context) {
    override val id: String
        get() = "reminders_channel"

    override val name: String
        get() = "Напоминания"

    override val description: String?
        get() = "Напоминания о приеме лекарств"

    /**
     * Used only when the channel is first created; Channel leaves an existing one unchanged.
     */
    override val importance: Int
        get() = NotificationManagerCompat.IMPORTANCE_HIGH


    companion object {
        private const val REMINDERS_CHANNEL_ID = "reminders_channel"
        private const val REMINDERS_CHANNEL_NAME = "Напоминания"
        private const val REMINDERS_CHANNEL_DESCRIPTION = "Напоминания о приеме лекарств"

        private lateinit var instance: RemindersChannel

        /**
         * The first caller's context is held in the static instance for the life of the process.
         * Later calls return that instance whatever context they pass.
         */
        fun getInstance(context: Context): RemindersChannel {
            if (!::instance.isInitialized)
                instance = RemindersChannel(context)

            return instance
        }
    }
}
