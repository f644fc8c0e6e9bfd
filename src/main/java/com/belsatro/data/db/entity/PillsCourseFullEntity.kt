package com.belsatro.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A course loaded with its time and notification rows, both matched by courseId equal to the
 * course id.
 */
data class PillsCourseFullEntity(
    @Embedded val course: PillsCourseEntity,
    @Relation(parentColumn = "id", entityColumn = "courseId")
    val times: List<PillsTimeEntity> = emptyList(),
    @Relation(parentColumn = "id", entityColumn = "courseId")
    val notifications: List<PillsNotificationEntity> = emptyList()
)
