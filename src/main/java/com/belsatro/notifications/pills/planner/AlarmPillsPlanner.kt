/*
 * Schedules exact wake-up alarms that fire PillsAlarmReceiver with lists of reminder ids.
 * createNotification saves the lists in the alarm_planner preferences, cancels the alarm matching
 * the stored state, and then sets the new alarm. remindLater sets a one-off alarm a given delay
 * from now and leaves the stored state alone. Both build the same receiver intent with request
 * code 0 and no action, so they share one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its
 * extras.
 */
package com.belsatro.notifications.pills.planner

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.belsatro.notifications.pills.IPillsPlanner
import com.belsatro.notifications.pills.PillsAlarmReceiver
import timber.log.Timber

class AlarmPillsPlanner(private val mContext: Context) : IPillsPlanner {

    /**
     * notificationTime is an absolute wall-clock time in epoch milliseconds, as RTC_WAKEUP
     * expects. A null list is still put as an extra, but its saved value stays unchanged.
     */
    override fun createNotification(
        notificationsId: ArrayList<String>?,
        delayedNotificationsId: ArrayList<String>?,
        notificationTime: Long
    ) {
        val intent = Intent(mContext, PillsAlarmReceiver::class.java)

        intent.putStringArrayListExtra("notifications_id", notificationsId)
        intent.putStringArrayListExtra(
            "delayed_notifications_id",
            delayedNotificationsId
        )

        val sharedPref = mContext.getSharedPreferences(
            ALARM_PLANNER, Context.MODE_PRIVATE
        )

        notificationsId?.also {
            // Saved as a set, so order and duplicates are lost when the state is read back.
            sharedPref.edit().putStringSet("notifications_id", it.toSet()).apply()
        }
        delayedNotificationsId?.also {
            sharedPref.edit().putStringSet("delayed_notifications_id", it.toSet())
                .apply()
        }

        val notifyPendingIntent =
            PendingIntent.getBroadcast(
                mContext, 0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        val notifyAlarmMgr =
            (mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).also {
                cancelPreviousAlarmState(it)
            }

        // Fires at the exact time even when the device is idle, waking it if it is asleep.
        notifyAlarmMgr.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            notificationTime,
            notifyPendingIntent
        )
    }

    /**
     * The reminder intent carries only the given ids; no delayed list is put into it.
     */
    override fun remindLater(notificationsId: ArrayList<String>, delay: Long) {
        val intent = Intent(mContext, PillsAlarmReceiver::class.java)
        intent.putStringArrayListExtra("notifications_id", notificationsId)

        val pendingIntent =
            PendingIntent.getBroadcast(
                mContext, 0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // For example, a delay of 600000 sets the alarm ten minutes after the current time.
        val reminderTime = System.currentTimeMillis() + delay
        log("Create work remind: time= $reminderTime")
        log("Pills. Create work remind: notId= $notificationsId")

        val mAlarmMgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mAlarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderTime, pendingIntent)
    }

    /**
     * Rebuilds the alarm intent from the saved id sets and cancels the alarm registered for it.
     * When nothing is saved, the sets default to empty and become empty lists.
     */
    private fun cancelPreviousAlarmState(alarmMgr: AlarmManager) {
        val sharedPref = mContext.getSharedPreferences(
            ALARM_PLANNER, Context.MODE_PRIVATE
        )

        val notificationsId = sharedPref.getStringSet("notifications_id", emptySet())
        val delayedNotificationsId = sharedPref.getStringSet("delayed_notifications_id", emptySet())

        val intent = Intent(mContext, PillsAlarmReceiver::class.java).apply {
            notificationsId?.let {
                putStringArrayListExtra("notifications_id", ArrayList(it.toList()))
            }
            delayedNotificationsId?.let {
                putStringArrayListExtra(
                    "delayed_notifications_id",
                    ArrayList(it.toList())
                )
            }
        }

        val notifyPendingIntent = PendingIntent.getBroadcast(
            mContext, 0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
        alarmMgr.cancel(notifyPendingIntent)
    }

    private fun log(message: String) {
        Timber.tag("AlarmPillsPlanner").d(message)
    }
}
