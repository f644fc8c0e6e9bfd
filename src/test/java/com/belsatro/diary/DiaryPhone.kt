package com.belsatro.diary

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.MainRootFragment
import com.kizitonwose.calendarview.CalendarView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth

/** What the diary tests do besides Phone: wait without following started activities, find day cells, answer dialogs. */
internal object DiaryPhone {
    /** Signed in, started from the launcher, Home's Main tab shown. */
    fun home(): Phone = Phone().also {
        TestBackend.server
        Accounts.signedIn()
        it.launch().isIn(HomeActivity::class.java)
        it.shows(MainRootFragment::class.java)
    }

    /** Runs the main looper until [done], leaving started activities (choosers) to the test. */
    fun Phone.waitFor(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on ${describe()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The cell of [date] in the month of the calendar in view (6 week rows after the header). */
    fun CalendarView.cell(date: LocalDate): View {
        val month = getChildAt(0) as ViewGroup
        val first = YearMonth.from(LocalDate.now()).atDay(1)
        val index = (first.dayOfWeek.value - 1) + (date.toEpochDay() - first.toEpochDay()).toInt()
        return (month.getChildAt(month.childCount - 6 + index / 7) as ViewGroup).getChildAt(index % 7)
    }

    /** A view of the screen in front (the screen it replaced may still be on its way out, with the same ids). */
    fun <T : View> Phone.front(id: Int): T = visibleFragment!!.requireView().findViewById(id)

    /** The app's dialog that [action] brings up (a server notice may have been shown before). */
    fun Phone.dialogAfter(action: () -> Unit): Dialog {
        val before = ShadowDialog.getShownDialogs().size
        action()
        waitFor { ShadowDialog.getShownDialogs().size > before }
        return ShadowDialog.getShownDialogs().last()
    }

    fun Dialog.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

    /** The positive button of the app's dialog (confirm, Retry). */
    fun Dialog.confirm() = findViewById<View>(R.id.btnDialogPositive).performClick()

    /**
     * The share sheet the app started last: a chooser around ACTION_SEND of a PDF in cache/pdfs,
     * handed on as a content Uri of the FileProvider com.belsatro.provider. Returns the file's bytes.
     */
    fun Phone.sharedPdf(): ByteArray {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", send.action to send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.belsatro.provider", uri.authority)
        assertEquals("pdfs", uri.pathSegments.first())
        return File(activity.cacheDir, "pdfs/" + uri.lastPathSegment).readBytes()
    }

    /**
     * A mail app that takes a PDF, as a phone has one. FileProvider keeps the roots it resolved in a
     * static cache, which outlives an earlier test's app (and its cache dir) in this JVM: emptied here.
     */
    fun Phone.installPdfReceiver() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val mail = ComponentName("org.example.mail", "org.example.mail.Send")
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SEND, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
}
