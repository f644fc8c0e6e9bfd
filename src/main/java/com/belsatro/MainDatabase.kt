/*
 * Room database with three pill tables (course, time and notification entities), each reached
 * through its own DAO; Room generates the implementation, and Converters maps field types that
 * SQLite cannot store directly.
 */
package com.belsatro

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.belsatro.data.db.dao.PillsCourseDao
import com.belsatro.data.db.dao.PillsNotificationDao
import com.belsatro.data.db.dao.PillsTimeDao
import com.belsatro.data.db.entity.Converters
import com.belsatro.data.db.entity.PillsCourseEntity
import com.belsatro.data.db.entity.PillsNotificationEntity
import com.belsatro.data.db.entity.PillsTimeEntity

@Database(
    entities = [PillsCourseEntity::class, PillsTimeEntity::class, PillsNotificationEntity::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(Converters::class)
abstract class MainDatabase : RoomDatabase() {
    abstract fun courseDao(): PillsCourseDao

    abstract fun courseTimeDao(): PillsTimeDao

    abstract fun courseNotificationDao(): PillsNotificationDao
}
