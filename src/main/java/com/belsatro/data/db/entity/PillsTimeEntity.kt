package com.belsatro.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per time of day; a course may own several rows.
 */
@Entity(tableName = "table_pills_time")
data class PillsTimeEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val courseId: String,
    val hours: Int,
    val minutes: Int
)
