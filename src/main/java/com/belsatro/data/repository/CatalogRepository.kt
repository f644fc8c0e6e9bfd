/*
 * Stores pill courses, their times and their notifications through three DAOs that all share the
 * course id, and reads them back as domain models. Adding a course first clears everything stored
 * under its id, then writes the course, its times and its notifications, so a repeated add
 * replaces the course rather than duplicating it. Notifications are exposed as a Flow, with the
 * start and end bounds passed straight to the DAO. The active-course count is worked out in memory
 * on the IO dispatcher.
 */
package com.belsatro.data.repository

import com.belsatro.data.db.dao.PillsCourseDao
import com.belsatro.data.db.dao.PillsNotificationDao
import com.belsatro.data.db.dao.PillsTimeDao
import com.belsatro.data.db.toEntity
import com.belsatro.data.db.toModel
import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.repository.ILocalCourseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.Calendar

class CatalogRepository(
    private val courseNotificationDao: PillsNotificationDao,
    private val courseDao: PillsCourseDao,
    private val courseTimeDao: PillsTimeDao
) : ILocalCourseRepository {

    override suspend fun addPillsCourse(course: PillsCourse) {
        // Replace any stored course with the same id
        removePillsCourse(course.id)
        courseDao.insert(course.toEntity())
        // Child rows are tagged with the course id so that removePillsCourse can clear them by
        // that id.
        courseTimeDao.insert(course.times.map { it.toEntity(course.id) })
        courseNotificationDao.insert(course.notifications.map { it.toEntity(course.id) })
    }

    override suspend fun getPillsNotifications(start: Long?, end: Long?):
            Flow<List<PillsNotification>> {
        return courseNotificationDao.getAllFlow(start, end).map { list ->
            list.map { it.toModel() }
        }
    }

    // Counts the courses whose end date is still in the future
    override suspend fun getPillsCourseCount() = withContext(Dispatchers.IO) {
        // Every course is loaded and mapped, and only then filtered, so this work grows with the
        // table size.
        courseDao.getAll()
            .map { it.toModel() }
            .filter {
                val courseEnd = Calendar.getInstance()
                courseEnd.timeInMillis = it.date
                // The course adds one extra unit, for example a 2-day course starting Jan 1 ends
                // Jan 4. A null duration or an unmatched type leaves the end at the start date.
                it.duration?.apply {
                    when (this.type) {
                        Duration.DAYS -> courseEnd.add(Calendar.DAY_OF_MONTH, value + 1)
                        Duration.WEEKS -> courseEnd.add(Calendar.WEEK_OF_MONTH, value + 1)
                        Duration.MONTHS -> courseEnd.add(Calendar.MONTH, value + 1)
                        Duration.YEARS -> courseEnd.add(Calendar.YEAR, value + 1)
                        else -> {
                        }
                    }
                }
                // The comparison is strict, so a course ending exactly now is not counted.
                courseEnd.timeInMillis > Calendar.getInstance().timeInMillis
            }
            .size
    }

    override suspend fun removePillsCourse(id: String) {
        courseDao.remove(id)
        courseTimeDao.remove(id)
        courseNotificationDao.remove(id)
    }

}
