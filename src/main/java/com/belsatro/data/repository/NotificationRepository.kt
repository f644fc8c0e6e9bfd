/*
 * Wraps PillsNotificationDao for pill notifications. Three queries return domain PillsNotification
 * objects, and three writes mark notifications as finished, skipped or delayed by id.
 */
package com.belsatro.data.repository

import com.belsatro.data.db.dao.PillsNotificationDao
import com.belsatro.data.db.toModel
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.repository.ILocalNotificationRepository

/**
 * Each read maps DAO rows with toModel, and each write passes the whole id list to the DAO in one
 * call.
 */
class NotificationRepository(
    private val courseNotificationDao: PillsNotificationDao
) : ILocalNotificationRepository {

    override suspend fun getNotifications(notificationsId: ArrayList<String>): List<PillsNotification> {
        return courseNotificationDao.get(notificationsId).map { it.toModel() }
    }

    /**
     * The date goes to the DAO unchanged as a Long, and the DAO query decides which rows count as
     * next.
     */
    override suspend fun getNext(date: Long): List<PillsNotification> {
        return courseNotificationDao.getNext(date).map { it.toModel() }
    }

    override suspend fun getNextDelayed(date: Long): List<PillsNotification> {
        return courseNotificationDao.getNextDelayed(date).map { it.toModel() }
    }

    override suspend fun setFinished(notificationsId: ArrayList<String>) {
        courseNotificationDao.setFinished(notificationsId)
    }

    override suspend fun setSkipped(notificationsId: ArrayList<String>) {
        courseNotificationDao.setSkipped(notificationsId)
    }

    /**
     * The same delay value is applied to every id in the list in one call.
     */
    override suspend fun setDelay(notificationsId: ArrayList<String>, delay: Long) {
        courseNotificationDao.setDelay(notificationsId, delay)
    }
}
