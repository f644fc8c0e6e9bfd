package com.belsatro.pills

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.medication.MedicationFragment
import com.kizitonwose.calendarview.CalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/** The pills screens as a user reaches and works them; reads back what Room holds. */
object PillsScreens {
    val app: Context get() = RuntimeEnvironment.getApplication()
    val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** Signed in, launched from the launcher, Home -> Main -> Pills. */
    fun open(): Phone {
        TestBackend.server
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.isIn(HomeActivity::class.java, 10_000)
        phone.runUntil(10_000) { activity.findViewById<View>(R.id.cardPills)?.isShown == true }
        phone.click(R.id.cardPills).shows(MedicationFragment::class.java)
        return phone.runUntil { activity.findViewById<View>(R.id.btnAddMedicine)?.isShown == true }
    }

    /** Stores [course] as the app does (Room is not for the main thread). */
    fun store(course: PillsCourse) = runBlocking(Dispatchers.IO) {
        KoinContextHandler.get().get<ILocalCourseRepository>().addPillsCourse(course)
    }

    /** Every reminder row in Room, with its course, in time order. */
    fun doses(): List<PillsNotification> = runBlocking {
        KoinContextHandler.get().get<ILocalCourseRepository>().getPillsNotifications(null, null).first()
    }.sortedBy { it.time }

    /** Waits (off the main looper) for the app's background work to make [done] hold. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Runs until [done] holds or 3 s pass; the asserts that follow tell what is wrong. */
    fun Phone.settle(done: Phone.() -> Boolean): Phone = apply { runCatching { runUntil(3000, done) } }

    /** The calendar cell of [date] (its month scrolled into view first). */
    fun Phone.dayCell(date: LocalDate): View {
        val calendar = view<CalendarView>(R.id.calendar)
        calendar.scrollToDate(date)
        run(200)
        val position = ChronoUnit.MONTHS.between(YearMonth.now().minusMonths(2), YearMonth.from(date)).toInt()
        val month = calendar.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
        val index = date.withDayOfMonth(1).dayOfWeek.value - 1 + date.dayOfMonth - 1
        val row = month.getChildAt(month.childCount - 6 + index / 7) as ViewGroup
        return row.getChildAt(index % 7)
    }

    fun View.marks(): String = listOf(R.id.finished to "done", R.id.skipped to "skipped", R.id.planned to "planned")
        .filter { findViewById<View>(it.first).visibility == View.VISIBLE }.joinToString(",") { it.second }

    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    fun Phone.inDialog(id: Int): Phone {
        dialog.findViewById<View>(id).performClick()
        return run(100)
    }

    fun Phone.pickDate(date: LocalDate): Phone {
        (dialog as DatePickerDialog).apply { updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }
            .getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        return run(100)
    }

    fun Phone.pickTime(hour: Int, minute: Int): Phone {
        (dialog as TimePickerDialog).apply { updateTime(hour, minute) }
            .getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        return run(100)
    }

    /** The first view under [root] showing [text]. */
    fun withText(root: View, text: String): View = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence()
            .mapNotNull { runCatching { withText(root.getChildAt(it), text) }.getOrNull() }.firstOrNull()
        else -> null
    } ?: error("no \"$text\"")

    /** Delivers what [operation] holds as Android does: an explicit broadcast to the receiver it names. */
    fun deliver(operation: PendingIntent?) {
        val intent = shadowOf(operation).savedIntent
        (Class.forName(intent.component!!.className).newInstance() as BroadcastReceiver).onReceive(app, intent)
    }
}
