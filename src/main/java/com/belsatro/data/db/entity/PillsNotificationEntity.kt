package com.belsatro.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One scheduled dose of a course; delay_time is null when no delay is set, and such rows never
 * match getNextDelayed.
 */
@Entity(tableName = "table_pills_notification")
data class PillsNotificationEntity(
    @PrimaryKey val id: String,
    val courseId: String,
    var time: Long,
    var delay_time: Long?,
    val finished: Boolean,
    val skipped: Boolean
)
