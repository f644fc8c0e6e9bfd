/*
 * Shared string keys and date patterns for the pills model, plus a mutable list of all seven
 * Calendar weekday constants starting from Monday.
 */
package com.belsatro.domain.model.pills

import java.util.Calendar

const val NOTIFICATION_ID = "notification_id"
const val DELAYED_NOTIFICATIONS_ID = "delayed_notifications_id"
const val NOTIFICATIONS_ID = "notifications_id"
const val baseDateFormat = "d MMMM yyyy"
const val shortDateFormat = "dd.MM"
val allDays: ArrayList<Int> = ArrayList(listOf(
        Calendar.MONDAY,
        Calendar.TUESDAY,
        Calendar.WEDNESDAY,
        Calendar.THURSDAY,
        Calendar.FRIDAY,
        Calendar.SATURDAY,
        Calendar.SUNDAY
))
