/*
 * Lists and deletes course rows, with inserting inherited from BaseDao; removing a course leaves
 * its times and notifications for their own DAOs to delete by courseId.
 */
package com.belsatro.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.belsatro.data.db.entity.PillsCourseEntity

@Dao
interface PillsCourseDao : BaseDao<PillsCourseEntity> {

    @Query("SELECT * FROM table_pills_course")
    fun getAll(): List<PillsCourseEntity>

    @Query("DELETE FROM table_pills_course WHERE id = :id")
    fun remove(id: String)
}
