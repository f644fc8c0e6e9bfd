/*
 * Drives the pills screens end to end as a user would, one test per tagged job. Each test checks
 * the result in three places: the views, the reminder rows read back through PillsScreens.doses,
 * and the next alarm held by the shadow AlarmManager. A test either starts from PillsScreens.open
 * or first seeds rows through PillsScreens.store, then taps through the course editor, the scheme
 * screen and their dialogs with the PillsScreens helpers. Expected times are built and read with
 * the two zone helpers below. Each assertion waits on runUntil or settle first, because saving and
 * alarm planning finish after the tap returns.
 */
package com.belsatro.pills

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.Feature
import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsDosage
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.model.pills.TakingPillsScheme
import com.belsatro.domain.model.pills.Dosage
import com.belsatro.domain.repository.toDomain
import com.belsatro.pills.PillsScreens.alarms
import com.belsatro.pills.PillsScreens.app
import com.belsatro.pills.PillsScreens.dayCell
import com.belsatro.pills.PillsScreens.deliver
import com.belsatro.pills.PillsScreens.dialog
import com.belsatro.pills.PillsScreens.doses
import com.belsatro.pills.PillsScreens.inDialog
import com.belsatro.pills.PillsScreens.marks
import com.belsatro.pills.PillsScreens.pickDate
import com.belsatro.pills.PillsScreens.pickTime
import com.belsatro.pills.PillsScreens.settle
import com.belsatro.pills.PillsScreens.withText
import com.belsatro.ui.home.main.medication.pills.PillsCoursePresentation
import com.belsatro.ui.home.main.medication.pills.PillsDosagePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import com.belsatro.ui.home.main.medication.pills.TakingPillsDurationPresentation
import com.belsatro.ui.home.main.medication.MedicationFragment
import com.belsatro.ui.home.main.medication.pills.new_course.NewCourseFragment
import com.belsatro.ui.home.main.medication.pills.scheme.TakingPillsSchemeFragment
import com.belsatro.ui.notification.NotificationActivity
import com.belsatro.ui.view.diary.ViewDiarySinglePickable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

@Config(qualifiers = "w360dp-h800dp-xhdpi")
class PillsJobsTest : AppTest() {
    /**
     * Dates are turned into epoch milliseconds and back in this one zone, so expected times and
     * stored times are compared in the same local calendar.
     */
    private val zone = ZoneId.systemDefault()
    /**
     * Epoch milliseconds of [date] at hour:minute local time; for example millis(start, 8, 30) is
     * 08:30 on the start day.
     */
    private fun millis(date: LocalDate, hour: Int = 0, minute: Int = 0) =
        date.atTime(hour, minute).atZone(zone).toInstant().toEpochMilli()
    /**
     * Inverse of millis: turns a stored reminder time back into a local date and time so whole
     * dates can be compared.
     */
    private fun at(time: Long) = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zone)

    /** A course stored as the app stores it: [days] days from [start], every day at 09:00. */
    private fun storedCourse(title: String, start: LocalDate, days: Int) {
        PillsScreens.store(PillsCoursePresentation(
            "c-$title", title, PillsDosagePresentation(1, Dosage.TABLET), TakingPillsDurationPresentation(days, Duration.DAYS),
            Feature.NO, listOf(PillsTimePresentation(9, 0)), PillsSchemePresentation.PillsSchemeDaysPresentation((1..7).toList()),
            "", millis(start),
        ).toDomain())
    }

    /**
     * Types [text] into the input of field [id], then lets the phone run briefly so the screen
     * takes the change before the next tap.
     */
    private fun Phone.title(id: Int, text: String) {
        view<ViewDiarySinglePickable>(id).inputField.setText(text)
        run(50)
    }

    /**
     * Seeds reminder rows directly instead of using the editor, so each mark state lands on a
     * known day of the current month.
     */
    @Test // job 14
    fun calendarMarksDoneSkippedAndPlannedDosesAndListsTheDaysCourses() {
        val month = LocalDate.now().withDayOfMonth(1)
        // Places a reminder on the day-th day of this month at [hour]; the two flags become the
        // done and skipped state of the row.
        fun dose(day: Int, hour: Int, done: Boolean, skipped: Boolean) =
            PillsNotification("d$day", millis(month.plusDays(day - 1L), hour), null, done, skipped)
        // The course has no times and no duration, so the marks and day lists can come only from
        // the three stored rows.
        PillsScreens.store(PillsCourse(
            "c14", "Кларитин", PillsDosage(1, Dosage.TABLET), null, Feature.NO, emptyList(),
            TakingPillsScheme.TakingPillsSchemeDays((1..7).toList()), null, millis(month),
            listOf(dose(3, 10, true, false), dose(4, 10, false, true), dose(5, 0, false, false)),
        ))
        val phone = PillsScreens.open()
        // Days 3 to 6 read done, skipped and planned in turn, and day 6 has no row, so its cell
        // shows no mark; day 5's row sits at 00:00 and still counts for that day.
        assertEquals(listOf("done", "skipped", "planned", ""), (3..6).map { phone.dayCell(month.plusDays(it - 1L)).marks() })

        // plusDays(4) is day 5, whose single planned row puts the course once in the list under
        // the calendar.
        phone.dayCell(month.plusDays(4)).performClick()
        phone.run(200)
        val list = phone.view<RecyclerView>(R.id.rvPills)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Кларитин", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text)
        // Day 6 has no row even though the scheme covers every week day, so the list is empty and
        // the empty-state view shows.
        phone.dayCell(month.plusDays(5)).performClick()
        phone.run(200)
        assertEquals(View.VISIBLE, phone.view<View>(R.id.tvNothingFound).visibility)
    }

    /**
     * Selecting tomorrow in the calendar before adding makes it the course start, which the
     * expected dose list below relies on.
     */
    @Test // jobs 15, 16 (week days)
    fun newCourseSavesCourseTimesAndWeekDayRemindersAndPlansTheFirstAlarm() {
        val phone = PillsScreens.open()
        val start = LocalDate.now().plusDays(1)
        phone.dayCell(start).performClick()
        phone.run(100).click(R.id.btnAddMedicine).shows(NewCourseFragment::class.java)
        phone.title(R.id.tilTitle, "Цетрин")
        // One press of plus takes the dosage from 1 to 2 tablets; choosing weeks gives a one-week
        // duration, as the stored course shows below.
        phone.click(R.id.btnDosage).inDialog(R.id.btnPlus).inDialog(R.id.btnSave)
        phone.click(R.id.btnDuration).inDialog(R.id.btnWeeks).inDialog(R.id.btnSave)
        phone.click(R.id.btnFeatures)
        // The fourth item of the features list is the one stored as AFTER_EATING.
        dialog.findViewById<RecyclerView>(R.id.rvFeatures).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        phone.run(100).click(R.id.btnScheme).shows(TakingPillsSchemeFragment::class.java)
        // Every week day starts selected, so tapping Saturday and Sunday removes them; the picked
        // 08:30 joins the preset 12:00.
        phone.click(R.id.btnSat).click(R.id.btnSun).click(R.id.tvAddTime).pickTime(8, 30)
        phone.click(R.id.btnSave).shows(NewCourseFragment::class.java)
        assertEquals("Пн,Вт,Ср,Чт,Пт;2 приёма в день", phone.view<ViewDiarySinglePickable>(R.id.btnScheme).text)
        // The wait below covers both the database write and the alarm planning, which complete
        // after the save tap.
        phone.run(1000).click(R.id.btnSave).shows(MedicationFragment::class.java)
        phone.runUntil { doses().isNotEmpty() && alarms.peekNextScheduledAlarm() != null }

        val doses = doses()
        val course = doses.first().course!!
        assertEquals(listOf("Цетрин", "2 TABLET", "1 WEEKS", "AFTER_EATING"),
            listOf(course.title, "${course.dosage.value} ${course.dosage.type}", "${course.duration?.value} ${course.duration?.type}", course.feature.name))
        // Minutes are printed without padding, hence 12:0.
        assertEquals(setOf("8:30", "12:0"), course.times.map { "${it.hour}:${it.minute}" }.toSet())
        // Removing Saturday and Sunday left 2 to 6, so this numbering puts the weekend at 1 and 7,
        // while the java.time filter below counts Monday as 1 and keeps values up to 5.
        assertEquals(listOf(2, 3, 4, 5, 6), (course.scheme as TakingPillsScheme.TakingPillsSchemeDays).selectedDays.sorted())
        // A week from the start: its five working days, twice each.
        val expected = (0L..6L).map { start.plusDays(it) }.filter { it.dayOfWeek.value <= 5 }
            .flatMap { listOf(millis(it, 8, 30), millis(it, 12)) }
        // Any seven consecutive days hold exactly five working days, so there are always ten rows;
        // a Wednesday start gives Wed to Fri, then Mon and Tue, each at 08:30 and 12:00, already
        // in the time order doses() returns.
        assertEquals(expected, doses.map { it.time })
        // The first alarm is planned at the earliest row.
        assertEquals(doses.first().time, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        // Tomorrow's cell carries a mark only when tomorrow is a working day.
        assertEquals(if (start.dayOfWeek.value <= 5) "planned" else "", phone.dayCell(start).marks())
    }

    /**
     * Sets the start three days ahead through the date dialog rather than the calendar, and uses
     * an interval scheme of once every two weeks.
     */
    @Test // job 16 (interval)
    fun intervalSchemeKeepsTheStartDateAndSpacesRemindersByTheInterval() {
        val phone = PillsScreens.open().click(R.id.btnAddMedicine)
        phone.shows(NewCourseFragment::class.java)
        val start = LocalDate.now().plusDays(3)
        phone.title(R.id.tilTitle, "Аллергодил")
        phone.click(R.id.btnStartTime).pickDate(start)
        // Month unit, then one press of plus.
        phone.click(R.id.btnDuration).inDialog(R.id.btnMonth).inDialog(R.id.btnPlus).inDialog(R.id.btnSave)
        phone.click(R.id.btnScheme).shows(TakingPillsSchemeFragment::class.java)
        // The interval tab is found by its label inside the tab strip.
        withText(phone.view(R.id.magic_indicator3), "Интервал").performClick()
        phone.run(100).click(R.id.btnPlus).click(R.id.btnWeeks)
        val day = SimpleDateFormat("dd.MM", Locale.getDefault())
        fun dd(date: LocalDate) = day.format(Date(millis(date)))
        // With the interval at two weeks, the preview names the start day and the day two weeks
        // later in day.month form.
        assertEquals("Один раз в 2 недели\nБлижайший приём: ${dd(start)}\nСледующий приём: ${dd(start.plusWeeks(2))}",
            phone.view<TextView>(R.id.tvSchemeDescription).text.toString())
        // Tapping the preset time removes it, leaving only the 09:15 added next.
        phone.view<RecyclerView>(R.id.rlTimes).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        phone.run(100).click(R.id.tvAddTime).pickTime(9, 15)
        phone.click(R.id.btnSave).shows(NewCourseFragment::class.java)
        assertEquals("раз в 2 недели;1 приём в день", phone.view<ViewDiarySinglePickable>(R.id.btnScheme).text)
        // The start button shows the picked date in long form: day, month name and year.
        assertEquals(SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Date(millis(start))),
            phone.view<ViewDiarySinglePickable>(R.id.btnStartTime).text)
        phone.run(1000).click(R.id.btnSave).shows(MedicationFragment::class.java)
        phone.runUntil { doses().isNotEmpty() }

        val dates = doses().map { at(it.time) }
        assertEquals(start.atTime(9, 15), dates.first())
        // The count is only bounded below, so any course end that fits at least four doses passes;
        // every row must sit exactly 2·i weeks after the start at 09:15.
        assertTrue(dates.size >= 4)
        assertEquals(dates.indices.map { start.plusWeeks(2L * it).atTime(9, 15) }, dates)
    }

    /**
     * Seeds a three-day course from tomorrow, edits it from the calendar and then deletes it,
     * checking that the rows and the alarm follow each change.
     */
    @Test // job 17
    fun editingACourseReplacesItsRemindersAndDeletingAsksFirst() {
        val start = LocalDate.now().plusDays(1)
        storedCourse("Зиртек", start, 3)
        val phone = PillsScreens.open()
        // Reaches the course editor as a user does: the start day in the calendar, then the first
        // row of that day's list.
        fun openCourse() {
            phone.dayCell(start).performClick()
            phone.run(200).view<RecyclerView>(R.id.rvPills).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            phone.shows(NewCourseFragment::class.java)
        }
        openCourse()
        phone.title(R.id.tilTitle, "Зиртек форте")
        // One press of minus shortens the duration from three days to two.
        phone.click(R.id.btnDuration).inDialog(R.id.btnMinus).inDialog(R.id.btnSave)
        phone.click(R.id.btnSave).shows(MedicationFragment::class.java)
        // all() is also true for an empty list, so the next assertion is what checks that exactly
        // the first two days remain.
        phone.runUntil { doses().all { it.course?.title == "Зиртек форте" } }
        // The third day's row is gone and the new title reached every remaining row, so an edit
        // rewrites the course's rows.
        assertEquals(listOf(millis(start, 9), millis(start.plusDays(1), 9)), doses().map { it.time })
        assertEquals(millis(start, 9), alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        openCourse()
        // The first delete is declined with the negative button.
        phone.click(R.id.cardHeaderRight).inDialog(R.id.btnDialogNegative)
        phone.run(1000).click(R.id.cardHeaderRight)
        assertEquals("Удалить этот курс приёма?", dialog.findViewById<TextView>(R.id.txtDialogMessage).text)
        // Still the two rows left by the edit, since the first dialog was declined.
        assertEquals(2, doses().size)
        // Confirming returns to the medication screen and removes every row of the course.
        phone.inDialog(R.id.btnDialogPositive).shows(MedicationFragment::class.java)
        phone.runUntil { doses().isEmpty() }
    }

    /**
     * Follows one dose through its reminder: posted, snoozed from the notification, snoozed from
     * the reminder screen, taken, and then the next dose skipped.
     */
    @Test // job 18
    fun remindersFireAndTheirActionsChangeTheDoseAndPlanTheNext() {
        val phone = PillsScreens.open()
        val now = System.currentTimeMillis()
        PillsScreens.store(PillsCourse(
            "c18", "Зодак", PillsDosage(1, Dosage.TABLET), null, Feature.NO, emptyList(),
            TakingPillsScheme.TakingPillsSchemeDays((1..7).toList()), null, now,
            listOf(PillsNotification("n1", now + 1500, null, false, false),
                PillsNotification("n2", now + 86_400_000, null, false, false)),
        ))
        // Reads one row by id; single fails if the id is missing or repeated.
        fun dose(id: String) = doses().single { it.id == id }
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Plays the next alarm: it clears posted notifications so single() sees only the new one,
        // hands the alarm's PendingIntent straight to its receiver, and waits until a notification
        // is up and the next alarm has moved off the fired time. Delivery ignores the trigger
        // time, so a snoozed alarm can be played at once.
        fun fire(): android.app.Notification {
            val alarm = alarms.peekNextScheduledAlarm()!!
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            deliver(alarm.operation)
            phone.runUntil { manager.allNotifications.isNotEmpty() && alarms.peekNextScheduledAlarm()?.triggerAtTime.let { it != null && it != alarm.triggerAtTime } }
            return manager.allNotifications.single()
        }

        // The test relies on the boot broadcast to plan the first alarm for the stored rows; the
        // wait checks that it lands on n1.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        phone.runUntil { alarms.peekNextScheduledAlarm()?.triggerAtTime == now + 1500 }
        // Lets real time pass n1's time so the dose is due when fired.
        phone.runUntil { System.currentTimeMillis() > now + 1500 }

        val posted = fire()
        assertEquals("Зодак", shadowOf(posted).contentTitle)
        // The single tablet dosage is rendered as count and unit in words.
        assertEquals("1 таблетка", shadowOf(posted).contentText)

        // Snooze: 15 minutes from now, and the next alarm goes there.
        val snoozed = System.currentTimeMillis()
        // actions[1] snoozes: the reminder's delayedTime moves at least 15 minutes past the tap,
        // and the alarm follows it.
        deliver(posted.actions[1].actionIntent)
        phone.runUntil { (dose("n1").delayedTime ?: 0) >= snoozed + 15 * 60_000 }.settle { alarms.peekNextScheduledAlarm()?.triggerAtTime == dose("n1").delayedTime }
        assertEquals(dose("n1").delayedTime, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        // Snoozing also takes the notification down.
        assertTrue(manager.allNotifications.isEmpty())

        // The alarm brings the reminder back; its screen offers 20 more minutes.
        phone.start(shadowOf(fire().contentIntent).savedIntent).isIn(NotificationActivity::class.java)
        phone.runUntil { view<TextView>(R.id.tvTitle).text == "Зодак" }
        val reminded = System.currentTimeMillis()
        // The 20-minute choice pushes delayedTime at least 20 minutes past the tap.
        phone.click(R.id.btnRemind).click(R.id.btnRemindIn20)
        phone.runUntil { (dose("n1").delayedTime ?: 0) >= reminded + 20 * 60_000 }.settle { alarms.peekNextScheduledAlarm()?.triggerAtTime == dose("n1").delayedTime }
        assertEquals(dose("n1").delayedTime, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        // Done from the reminder: the dose is taken and the next planned dose gets the alarm.
        deliver(fire().actions[0].actionIntent)
        // actions[0] marks n1 finished; the alarm then moves to n2, the only open row.
        phone.runUntil { dose("n1").finished }
        phone.settle { alarms.peekNextScheduledAlarm()?.triggerAtTime == now + 86_400_000 }
        assertEquals(now + 86_400_000, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        // The ids the alarm covers travel in the notifications_id extra of its intent; here it
        // holds only n2.
        assertEquals(listOf("n2"), shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent.getStringArrayListExtra("notifications_id"))

        // That dose skipped from its screen.
        phone.start(shadowOf(fire().contentIntent).savedIntent).isIn(NotificationActivity::class.java)
        phone.runUntil { view<TextView>(R.id.tvTitle).text == "Зодак" }
        // Dismiss on the reminder screen marks n2 skipped.
        phone.click(R.id.btnDismiss).runUntil { dose("n2").skipped }
        // Sorted by planned time, n1 comes first and is taken, and n2 is skipped.
        assertEquals(listOf(true to false, false to true), doses().map { it.finished to it.skipped })
    }
}
