/*
 * Reads and updates scheduled dose notifications, each returned with its course and that course's
 * times through PillsNotificationFullEntity. The Flow queries emit a fresh list when the queried
 * tables change, and getAllFlow chooses between the whole table and a half-open time window.
 * getNext and getNextDelayed return the earliest rows at or after an instant, while the id-list
 * setters set finished, skipped or delay_time on many rows at once.
 */
package com.belsatro.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.belsatro.data.db.entity.PillsNotificationEntity
import com.belsatro.data.db.entity.PillsNotificationFullEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PillsNotificationDao : BaseDao<PillsNotificationEntity> {

    @Query("SELECT * FROM table_pills_notification")
    fun getFlow(): Flow<List<PillsNotificationFullEntity>>

    /**
     * Window is half-open, so a row at exactly end is excluded and windows such as [0,100) and
     * [100,200) never share a row.
     */
    @Query("SELECT * FROM table_pills_notification WHERE time >= :start AND time < :end")
    fun getFlow(start: Long, end: Long): Flow<List<PillsNotificationFullEntity>>

    /**
     * Filtering needs both bounds; if either is null the whole table is returned, e.g. start=5,
     * end=null gives every row.
     */
    fun getAllFlow(start: Long?, end: Long?): Flow<List<PillsNotificationFullEntity>> {
        return if (start != null && end != null) {
            getFlow(start, end)
        } else {
            getFlow()
        }
    }

    @Query(
        "SELECT n.* FROM table_pills_notification AS n " +
                "LEFT JOIN table_pills_course AS c ON n.courseId = c.id " +
                "WHERE n.id IN (:ids)"
    )
    /**
     * Ids that match no row are simply absent from the result.
     */
    fun get(ids: ArrayList<String>): List<PillsNotificationFullEntity>

    @Query("UPDATE table_pills_notification SET finished = 1 WHERE id IN (:ids)")
    fun setFinished(ids: ArrayList<String>)

    @Query("UPDATE table_pills_notification SET skipped = 1 WHERE id IN (:ids)")
    fun setSkipped(ids: ArrayList<String>)

    /**
     * delay is written as-is and later compared with getNextDelayed's date, so it must use the
     * same unit as time.
     */
    @Query("UPDATE table_pills_notification SET delay_time = :delay WHERE id IN (:ids)")
    fun setDelay(ids: ArrayList<String>, delay: Long)

    @Query(
        "SELECT tpn.* FROM table_pills_notification AS tpn " +
                "INNER JOIN (SELECT MIN(time) FROM table_pills_notification WHERE time >= :date) AS tpnm ON tpn.time = tpnm.`MIN(time)`"
    )
    /**
     * Returns every row sharing the smallest time at or after date, so doses due together come
     * back together, finished or skipped ones included; e.g. times 90, 120, 120 with date 100 give
     * both 120 rows, and no later time gives an empty list.
     */
    fun getNext(date: Long): List<PillsNotificationFullEntity>

    /**
     * Same as getNext but on delay_time; rows with a null delay_time never match, nor do doses
     * already finished or skipped.
     */
    @Query(
        "SELECT tpn.* FROM table_pills_notification AS tpn " +
                "INNER JOIN (SELECT MIN(delay_time) FROM table_pills_notification WHERE delay_time >= :date AND finished = 0 AND skipped = 0) AS tpnm ON tpn.delay_time = tpnm.`MIN(delay_time)` " +
                "WHERE tpn.finished = 0 AND tpn.skipped = 0"
    )
    fun getNextDelayed(date: Long): List<PillsNotificationFullEntity>

    /**
     * Matches courseId, so it deletes every notification of one course.
     */
    @Query("DELETE FROM table_pills_notification WHERE courseId = :id")
    fun remove(id: String)
}
