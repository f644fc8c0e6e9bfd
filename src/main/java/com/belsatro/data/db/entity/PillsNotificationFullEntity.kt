package com.belsatro.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A notification with its course, matched by id, and all of that course's time rows; course is
 * null when no course row has its courseId.
 */
data class PillsNotificationFullEntity(
    @Embedded val notification: PillsNotificationEntity,
    @Relation(parentColumn = "courseId", entityColumn = "id")
    val course: PillsCourseEntity? = null,
    @Relation(parentColumn = "courseId", entityColumn = "courseId")
    val times: List<PillsTimeEntity> = emptyList()
)
