/*
 * Tests the symptoms diary: adding an entry with a photo, viewing and deleting it, the five-entry
 * limit, the save button's rules, refused requests with Retry, PDF sharing, and saving under a
 * Persian-digit locale. Entries are seeded and read back through SymptomsDiaryDataSource from
 * Koin, so what the screens show is checked against what is stored for today. A photo is a
 * temporary JPEG, returned as the activity result of the chooser the app starts. DiaryPhone
 * helpers wait for dialogs, find calendar cells and take the shared PDF.
 */
package com.belsatro.diary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.data.datasource.SymptomsDiaryDataSource
import com.belsatro.diary.DiaryPhone.cell
import com.belsatro.diary.DiaryPhone.confirm
import com.belsatro.diary.DiaryPhone.dialogAfter
import com.belsatro.diary.DiaryPhone.front
import com.belsatro.diary.DiaryPhone.installPdfReceiver
import com.belsatro.diary.DiaryPhone.sharedPdf
import com.belsatro.diary.DiaryPhone.text
import com.belsatro.diary.DiaryPhone.waitFor
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.ui.home.main.symptoms.SymptomsDiaryFragment
import com.belsatro.ui.home.main.symptoms.SymptomsDiaryShareFragment
import com.belsatro.ui.home.main.symptoms.SymptomsNewEntryFragment
import com.belsatro.ui.home.main.symptoms.SymptomsViewEntryFragment
import com.belsatro.utils.extensions.toDate
import com.kizitonwose.calendarview.CalendarView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.util.Locale
import javax.imageio.ImageIO

/** A phone tall enough to show the day's entries under the calendar. */
@Config(qualifiers = "w360dp-h740dp")
class SymptomsDiaryTest : AppTest() {
    private val today = LocalDate.now()
    /**
     * A getter: each use looks up the data source in the Koin context current at that moment.
     */
    private val dataSource get() = KoinContextHandler.get().get<SymptomsDiaryDataSource>()

    /** The day's entries as the stand-in keeps them. */
    private fun stored(): List<SymptomsEntryModel> = runBlocking {
        // Loads the diary for today's date and returns today's entries, or an empty list when
        // today has no record.
        dataSource.getSymptomsDiary(today.toDate()).toModel().symptomsDayEntries.find { it.date == today }?.entries.orEmpty()
    }

    /**
     * Adds [count] low-severity entries for today with distinct times and texts; count 2, for
     * example, gives 00:30 and 01:30.
     */
    private fun seed(count: Int) = runBlocking {
        repeat(count) {
            dataSource.addSymptomsEntry(today.toDate(), SymptomsEntryModel(-1, "0$it:30", SymptomsSeverity.SYMPTOMS_SEVERITY_LOW, "Зуд $it", listOf()), listOf())
        }
    }

    /**
     * Opens the diary from Main and gives it 500 ms to load.
     */
    private fun Phone.diary(): Phone = apply {
        click(R.id.cardSkinDisease).shows(SymptomsDiaryFragment::class.java)
        run(500)
    }

    /**
     * Opens the new-entry form from the diary's add button and gives it 300 ms to settle.
     */
    private fun Phone.newEntry(): Phone = apply {
        click(R.id.btnAddPhoto).shows(SymptomsNewEntryFragment::class.java)
        run(300)
    }

    private fun Phone.entries() = view<RecyclerView>(R.id.rvPhotos)

    /** Taps the first photo slot and answers the chooser as a gallery would, with a small JPEG. */
    private fun Phone.pickPhoto() {
        // The chooser is taken with nextStartedActivity and answered with RESULT_OK and a file Uri
        // of a 64×48 JPEG written to a temp file.
        view<View>(R.id.ivPhotoOne).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        val jpeg = File.createTempFile("rash", ".jpg")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg)))
        run(300)
    }

    /**
     * Whether Save is enabled is how these tests read the form's validity.
     */
    private fun Phone.saveEnabled() = view<View>(R.id.btnSavePhoto).isEnabled

    @Test
    fun entryWithAPhotoIsAddedViewedAndDeleted() {
        val phone = DiaryPhone.home().diary()
        // With no entries the diary shows its empty message.
        assertEquals(View.VISIBLE, phone.view<View>(R.id.emptyMessage).visibility)

        phone.newEntry()
        // Save is disabled on an empty form. Once a photo is picked, a second photo slot appears
        // and Save becomes enabled.
        assertFalse(phone.saveEnabled())
        phone.pickPhoto()
        assertEquals(View.VISIBLE, phone.view<View>(R.id.ivPhotoTwo).visibility)
        assertTrue(phone.saveEnabled())
        phone.type(R.id.etSymptoms, "Сыпь на руках")
        // Severity progress 1 is expected to be stored as low severity.
        phone.view<SeekBar>(R.id.severitySeekbar).progress = 1
        phone.click(R.id.btnSavePhoto).shows(SymptomsDiaryFragment::class.java)
        val entry = stored().single()
        assertEquals(listOf("Сыпь на руках", SymptomsSeverity.SYMPTOMS_SEVERITY_LOW, 1),
            listOf(entry.symptoms, entry.severity, entry.photos.size))

        phone.runUntil { phone.entries().childCount == 1 }
        phone.entries().getChildAt(0).performClick()
        phone.shows(SymptomsViewEntryFragment::class.java)
        phone.runUntil { phone.view<TextView>(R.id.tvSymptoms).text == "Сыпь на руках" }
        // The photo-count text is formatted with 1, matching the single stored photo.
        assertEquals(phone.activity.getString(R.string.symptoms_view_entry_photos_count, 1), phone.view<TextView>(R.id.tvPhotosCount).text.toString())

        // Delete asks for confirmation. After confirming, the diary shows its empty message again
        // and nothing is stored for today.
        phone.dialogAfter { phone.view<View>(R.id.ivDeleteEntry).performClick() }.confirm()
        phone.shows(SymptomsDiaryFragment::class.java)
        phone.runUntil { phone.view<View>(R.id.emptyMessage).visibility == View.VISIBLE }
        assertEquals(emptyList<SymptomsEntryModel>(), stored())
    }

    @Test
    fun anExpiredSessionIsReportedWhenTheDiaryOpensAndRetryLoadsItAgain() {
        val phone = DiaryPhone.home()
        val security = KoinContextHandler.get().get<ISecurityProvider>()
        val token = security.getUserToken()!!
        security.setUserToken("expired")
        // The expired token makes the diary's load fail with a message naming the API key header,
        // while the diary screen still opens.
        val error = phone.dialogAfter { phone.view<View>(R.id.cardSkinDisease).performClick() }
        assertTrue(error.text(R.id.txtDialogMessage).contains("X-API-Key"))
        phone.run(500).shows(SymptomsDiaryFragment::class.java)

        // An entry is seeded only after the token is restored, so Retry on the latest dialog must
        // load again from the server and show it.
        security.setUserToken(token)
        seed(1)
        ShadowDialog.getLatestDialog().confirm()
        phone.runUntil { phone.entries().childCount == 1 }
    }

    @Test
    fun diaryPdfIsSharedFromAnEntry() {
        val phone = DiaryPhone.home()
        phone.installPdfReceiver()
        // The seeded entry gives the test something to open; the share screen is reached from that
        // entry's view screen.
        seed(1)
        phone.diary().runUntil { phone.entries().childCount == 1 }
        phone.entries().getChildAt(0).performClick()
        phone.shows(SymptomsViewEntryFragment::class.java)
        phone.click(R.id.btnShareDiary).shows(SymptomsDiaryShareFragment::class.java)
        phone.run(300)
        phone.front<CalendarView>(R.id.calendarView).cell(today).performClick()
        phone.run(100).front<View>(R.id.btnShareDiary).performClick()
        assertEquals("%PDF", String(phone.sharedPdf().copyOf(4), Charsets.US_ASCII))
    }

    @Test
    fun futureDaysAreNotSelectableAndAFullDayTakesNoMoreEntries() {
        val phone = DiaryPhone.home()
        // Five entries fill today, and the add button is then disabled.
        seed(5)
        phone.diary().runUntil { phone.entries().childCount == 5 }
        assertFalse(phone.view<View>(R.id.btnAddPhoto).isEnabled)

        val calendar = phone.view<CalendarView>(R.id.calendarView)
        val tomorrow = today.plusDays(1)
        val cell = calendar.cell(tomorrow)
        // On the last day of a month ending on a Sunday, tomorrow is not in the grid at all.
        if ((cell.parent as View).visibility == View.VISIBLE) {
            cell.performClick()
            phone.run(300)
            assertNull(calendar.cell(tomorrow).background)
        }
        assertEquals(R.drawable.circle_shadow, shadowOf(calendar.cell(today).background).createdFromResId)
    }

    @Test
    fun saveNeedsTextOrSeverityAndAStandInErrorOffersRetry() {
        // Save stays disabled until there is non-blank text or a severity above 0. Severity 3
        // enables it, going back to 0 disables it, spaces alone keep it disabled, and a word
        // enables it.
        val phone = DiaryPhone.home().diary().newEntry()
        assertFalse(phone.saveEnabled())
        phone.view<SeekBar>(R.id.severitySeekbar).progress = 3
        phone.run(100)
        assertTrue(phone.saveEnabled())
        phone.view<SeekBar>(R.id.severitySeekbar).progress = 0
        phone.run(100)
        assertFalse(phone.saveEnabled())
        phone.type(R.id.etSymptoms, "  ")
        assertFalse(phone.saveEnabled())
        phone.type(R.id.etSymptoms, "Чихание")
        assertTrue(phone.saveEnabled())

        // The session has expired on the stand-in: it refuses, the app shows its message with Retry.
        val security = KoinContextHandler.get().get<ISecurityProvider>()
        val token = security.getUserToken()!!
        // Saving with the expired token brings up an error dialog whose positive button reads
        // Retry and whose message names the API key header. The token is restored before Retry is
        // confirmed.
        security.setUserToken("expired")
        val error = phone.dialogAfter { phone.view<View>(R.id.btnSavePhoto).performClick() }
        assertEquals("Повторить", error.text(R.id.txtDialogPositive))
        assertTrue(error.text(R.id.txtDialogMessage).contains("X-API-Key"))
        security.setUserToken(token)
        error.confirm()
        phone.shows(SymptomsDiaryFragment::class.java)
        // Exactly one entry with the typed text is stored, so the refused attempt left nothing
        // behind.
        assertEquals(listOf("Чихание"), stored().map { it.symptoms })
    }

    @Test
    fun entryIsSavedAndReadBackUnderALocaleWithPersianDigits() {
        // The default locale is set to Persian, which has its own digits, before the app starts.
        // The entry must still be saved and found again under today's date.
        Locale.setDefault(Locale("fa"))
        val phone = DiaryPhone.home().diary().newEntry()
        phone.type(R.id.etSymptoms, "Чихание")
        phone.view<SeekBar>(R.id.severitySeekbar).progress = 1
        phone.click(R.id.btnSavePhoto).shows(SymptomsDiaryFragment::class.java)
        phone.runUntil { phone.entries().childCount == 1 }
        assertEquals(listOf("Чихание"), stored().map { it.symptoms })
    }
}
