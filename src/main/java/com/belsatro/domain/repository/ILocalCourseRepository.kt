/*
 * Suspend calls for locally stored pill courses: add a PillsCourse, remove one by id, count them,
 * and observe their notifications as a Flow.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsNotification
import kotlinx.coroutines.flow.Flow

interface ILocalCourseRepository {

    suspend fun addPillsCourse(course: PillsCourse)

    suspend fun removePillsCourse(id: String)

    suspend fun getPillsNotifications(start: Long?, end: Long?): Flow<List<PillsNotification>>

    suspend fun getPillsCourseCount(): Int
}
