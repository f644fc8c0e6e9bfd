package com.belsatro

import androidx.room.RoomDatabase

import com.belsatro.data.db.dao.PillsCourseDao
import com.belsatro.data.db.dao.PillsNotificationDao
import com.belsatro.data.db.dao.PillsTimeDao

/**
 * Room generates the implementation of this class and its abstract DAO accessors.
 */
abstract class MainDatabase : RoomDatabase() {
    abstract fun courseDao(): PillsCourseDao

    abstract fun courseTimeDao(): PillsTimeDao

    abstract fun courseNotificationDao(): PillsNotificationDao
}
