package com.belsatro.notifications.pills.manager

import android.content.Context
import com.belsatro.domain.repository.ILocalNotificationRepository
import com.belsatro.notifications.pills.planner.AlarmPillsPlanner
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber

class PillsManager (val context : Context, private val repository : ILocalNotificationRepository) {

    private var coroutineScope : CoroutineScope = GlobalScope + SupervisorJob()

    fun planNextNotification() {
        // The time is read before launching, so the query uses the moment of the call.
        val currentTime = Calendar.getInstance().timeInMillis
        GlobalScope.launch {
            val nextNotifications = repository.getNext(currentTime)
            val nextDelayedNotifications = repository.getNextDelayed(currentTime)

            val next = nextNotifications.map { it.id }
            val nextDelayed = nextDelayedNotifications.map { it.id }

            // Only the first item's time is used as the alarm time for the whole list.
            val nextTime = nextNotifications.firstOrNull()?.time
            val nextDelayedTime = nextDelayedNotifications.firstOrNull()?.delayedTime

            Timber.d("Success")

            // When both kinds exist, only the earlier one gets an alarm. Equal times share one
            // alarm carrying both id lists.
            if (nextTime != null && nextDelayedTime != null) {
                when {
                    nextTime > nextDelayedTime -> {
                        AlarmPillsPlanner(context).createNotification(null, ArrayList(nextDelayed), nextDelayedTime)
                    }
                    nextTime == nextDelayedTime -> {
                        AlarmPillsPlanner(context).createNotification(ArrayList(next), ArrayList(nextDelayed), nextTime)
                    }
                    else -> {
                        AlarmPillsPlanner(context).createNotification(ArrayList(next), null, nextTime)
                    }
                }
            } else {
                // If both are null, no alarm is created.
                if (nextTime != null) {
                    AlarmPillsPlanner(context).createNotification(ArrayList(next), null, nextTime)
                }
                if (nextDelayedTime != null) {
                    AlarmPillsPlanner(context).createNotification(null, ArrayList(nextDelayed), nextDelayedTime)
                }
            }
        }
    }

    fun setFinished(notificationsId: ArrayList<String>) {
        GlobalScope.launch {
            // The update finishes before replanning, so planning sees the new state.
            repository.setFinished(notificationsId)
            planNextNotification()
        }
    }

    fun setSkipped(notificationsId: ArrayList<String>) {
        GlobalScope.launch {
            repository.setSkipped(notificationsId)
            planNextNotification()
        }
    }

    fun setDelay(notificationsId: ArrayList<String>) {
        setDelay(notificationsId, 15)
    }

    fun setShortDelay(notificationsId: ArrayList<String>) {
        setDelay(notificationsId, 5)
    }

    /**
     * The delay counts from when the coroutine runs. For example, 15 minutes from 10:00 stores
     * 10:15 in milliseconds.
     */
    fun setDelay(notificationsId: ArrayList<String>, minutes: Int) {
        GlobalScope.launch {
            val delayedTime = Calendar.getInstance()
            delayedTime.add(Calendar.MINUTE, minutes)
            repository.setDelay(notificationsId, delayedTime.timeInMillis)
            planNextNotification()
        }
    }
}
