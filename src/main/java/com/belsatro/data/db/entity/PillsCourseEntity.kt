/*
 * One medication course row, keyed by a string id that times and notifications reference as
 * courseId; schemeDays, a List<Int>, needs a type converter such as Converters to be stored.
 */
package com.belsatro.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_pills_course")
data class PillsCourseEntity(
    @PrimaryKey val id: String,
    val title: String?,
    val dosage_value: Int,
    val dosage_type: String,
    val duration_value: Int?,
    val duration_type: String?,
    val feature: String,
    val schemeType: Int?,
    val schemeDays: List<Int>?,
    val intervalType: String?,
    val intervalValue: Int?,
    val note: String?,
    var date: Long
)
