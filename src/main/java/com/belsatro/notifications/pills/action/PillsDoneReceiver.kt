package com.belsatro.notifications.pills.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.belsatro.notifications.pills.manager.PillsManager
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The reminder's "done" action: marks the dose taken, removes the reminder and plans the next one.
 */
class PillsDoneReceiver : BroadcastReceiver(), KoinComponent {
    private val pillsManager: PillsManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getStringExtra("notification_id") ?: return
        pillsManager.setFinished(arrayListOf(notificationId))
        NotificationManagerCompat.from(context).cancel(notificationId.hashCode())
    }
}
