/*
 * Suspend calls over stored pill notifications: fetch those after a timestamp or the delayed ones,
 * and mark a batch of ids as finished, skipped or delayed.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.pills.PillsNotification

interface ILocalNotificationRepository {
    suspend fun getNext(date: Long): List<PillsNotification>

    suspend fun getNextDelayed(date: Long): List<PillsNotification>

    suspend fun getNotifications(notificationsId: ArrayList<String>): List<PillsNotification>

    suspend fun setFinished(notificationsId: ArrayList<String>)

    suspend fun setDelay(notificationsId: ArrayList<String>, delay: Long)

    suspend fun setSkipped(notificationsId: ArrayList<String>)
}
