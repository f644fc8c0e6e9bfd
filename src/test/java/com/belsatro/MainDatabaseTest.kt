/*
 * Checks the Room MainDatabase, built in memory afresh for each test and closed after it. Courses
 * keep their scheme-day list, notifications join their course, and the next-notification queries
 * pick rows by time. allowMainThreadQueries lets the DAO calls run straight on the test thread.
 */
package com.belsatro

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.belsatro.data.db.entity.PillsCourseEntity
import com.belsatro.data.db.entity.PillsNotificationEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainDatabaseTest : AppTest() {
    private val db = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), MainDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Every row belongs to course "course" and starts unfinished and unskipped; the delay stays
     * null unless one is given.
     */
    private fun notification(id: String, time: Long, delay: Long? = null) =
        PillsNotificationEntity(id, "course", time, delay, finished = false, skipped = false)

    @Test
    fun coursesKeepTheirSchemeDaysAndNotificationsJoinTheirCourse() = runBlocking {
        // The scheme days [1, 3, 5] must read back unchanged below, so the list survives storage
        // in a column.
        db.courseDao().insert(listOf(PillsCourseEntity("course", "Витамин", 1, "TABLET", 7, "DAY", "NONE", 0, listOf(1, 3, 5), null, null, null, 0L)))
        db.courseNotificationDao().insert(listOf(notification("a", 100), notification("b", 200)))

        assertEquals(listOf(1, 3, 5), db.courseDao().getAll().single().schemeDays)
        // Fetching by notification id brings the course whose id matches, so its title is
        // readable.
        val joined = db.courseNotificationDao().get(arrayListOf("a"))
        assertEquals("Витамин", joined.single().course?.title)
    }

    @Test
    fun nextNotificationsAreTheEarliestAtOrAfterTheGivenTimeAndDelaysCountSeparately() = runBlocking {
        val dao = db.courseNotificationDao()
        // At 60, "past" (time 50) is too early, and a and b share the earliest time, 100.
        dao.insert(listOf(notification("past", 50), notification("a", 100), notification("b", 100), notification("c", 300)))
        // c gets a delay of 150 and is expected only from getNextDelayed; at 301 no row is at or
        // after that time.
        dao.setDelay(arrayListOf("c"), 150)
        dao.setFinished(arrayListOf("a"))

        assertEquals(setOf("a", "b"), dao.getNext(60).map { it.notification.id }.toSet())
        assertEquals(listOf("c"), dao.getNextDelayed(60).map { it.notification.id })
        assertTrue(dao.getNext(301).isEmpty())
    }
}
