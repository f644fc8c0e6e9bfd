/*
 * Deletes all time-of-day rows belonging to one course; inserts come from BaseDao.
 */
package com.belsatro.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.belsatro.data.db.entity.PillsTimeEntity

@Dao
interface PillsTimeDao : BaseDao<PillsTimeEntity> {

    @Query("DELETE FROM table_pills_time WHERE courseId = :id")
    fun remove(id: String)
}
