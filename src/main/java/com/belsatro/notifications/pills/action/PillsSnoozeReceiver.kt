package com.belsatro.notifications.pills.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.belsatro.notifications.pills.manager.PillsManager
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The reminder's "snooze" action: delays the dose by the default delay, removes the reminder and
 * plans the next one.
 */
class PillsSnoozeReceiver : BroadcastReceiver(), KoinComponent {
    private val pillsManager: PillsManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getStringExtra("notification_id") ?: return
        pillsManager.setDelay(arrayListOf(notificationId))
        NotificationManagerCompat.from(context).cancel(notificationId.hashCode())
    }
}
