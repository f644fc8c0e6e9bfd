/*
 * Contract for pill reminders: postpone given notification ids, or schedule notifications at a
 * time.
 */
package com.belsatro.notifications.pills

interface IPillsPlanner {
    fun remindLater(notificationsId: ArrayList<String>, delay: Long)
    fun createNotification(notificationsId: ArrayList<String>?, delayedNotificationsId: ArrayList<String>?, notificationTime: Long)
}
