/*
 * Handles a pill alarm broadcast that carries two optional lists of notification ids, current and
 * delayed. For each list present, a coroutine loads the notifications, shows them through a new
 * PillsNotificator and then asks PillsManager for a short delay on those ids. The two lists run in
 * separate coroutines, so their order is not fixed. If neither extra is present, nothing happens
 * beyond logging.
 */
package com.belsatro.notifications.pills

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belsatro.domain.repository.ILocalNotificationRepository
import com.belsatro.notifications.pills.manager.PillsManager
import com.belsatro.notifications.pills.notification.IPillsNotificator
import com.belsatro.notifications.pills.notification.PillsNotificator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PillsAlarmReceiver : BroadcastReceiver(), KoinComponent {
    private val notificationRepository: ILocalNotificationRepository by inject()
    private val pillsManager: PillsManager by inject()

    override fun onReceive(context: Context, inputIntent: Intent) {
        log("doWork")
        // Either extra may be missing; a missing list is skipped.
        val notificationIds = inputIntent.getStringArrayListExtra("notifications_id")
        val delayedNotificationIds = inputIntent.getStringArrayListExtra("delayed_notifications_id")
        log("notificationId= $notificationIds")
        if (notificationIds != null) {
            // Uses GlobalScope's default dispatcher, so the repository read runs off the main
            // thread and onReceive returns at once.
            GlobalScope.launch {
                val notifications = notificationRepository.getNotifications(notificationIds)
                val pillsNotificator: IPillsNotificator = PillsNotificator(context)
                // The repository result is copied into an ArrayList for showNotification.
                pillsNotificator.showNotification(ArrayList(notifications))
                // The short delay is set only after the notifications are shown.
                pillsManager.setShortDelay(notificationIds)
            }
        }
        if (delayedNotificationIds != null) {
            GlobalScope.launch {
                val notifications = notificationRepository.getNotifications(delayedNotificationIds)
                val pillsNotificator: IPillsNotificator = PillsNotificator(context)
                pillsNotificator.showNotification(ArrayList(notifications))
                pillsManager.setShortDelay(delayedNotificationIds)
            }
        }
    }

    companion object {
        private const val TAG = "PillsAlarmReceiver"
    }

    /**
     * Every message goes out under the PillsAlarmReceiver tag.
     */
    private fun log(s: String) {
        Timber.tag(TAG).d(s)
    }
}
