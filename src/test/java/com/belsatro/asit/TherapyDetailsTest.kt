/*
 * Records an intake from the therapy details screen. The first test checks the server's day and
 * the button's next-date text. In the second, the therapy is paused behind the screen's back, so
 * the server refuses the intake; after resuming, the shown retry must repeat it.
 */
package com.belsatro.asit

import android.widget.Button
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone

@Config(qualifiers = TALL)
class TherapyDetailsTest : AppTest() {

    @Test
    fun anIntakeIsRecordedAndTheButtonThenWaitsForTheNextDay() {
        // Eleven hours east of UTC, with a morning reminder: its instant falls on the day before in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Magadan"))
        lateinit var id: String
        // At UTC+11 the 08:40 reminder is 21:40 UTC on the previous day; the button must still be
        // enabled.
        val phone = Phone().openAsitTab { id = therapy("med-grass", year = 1, day = 7, reminder = "08:40") }
        phone.runUntil { sees("1-й год терапии, день 7") }
        phone.tap("Аллерген пыльцы злаковых трав").runUntil { sees("Блистер, 10 таблеток") && sees("1 таблетка") }
        val intake = phone.view<Button>(R.id.btnIntake)
        // The button text is waited for because the therapy state arrives asynchronously.
        phone.runUntil { intake.text == "Отметить приём" }
        assertTrue(intake.isEnabled)

        intake.performClick()
        phone.runUntil { !intake.isEnabled }
        val therapy = runBlocking { asit.getTherapy(id) }
        assertFalse(therapy.canIntake)
        // One intake moves the day from 7 to 8.
        assertEquals(8, therapy.day)
        // LocalDate.now() uses the default zone set above, so "tomorrow" is Magadan's next day,
        // formatted like the button text.
        val tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("d.MM.yyyy"))
        assertEquals("Следующий приём $tomorrow", intake.text.toString())

        phone.activity.onBackPressed()
        phone.runUntil { sees("1-й год терапии, день 8") }
    }

    @Test
    fun aServerRefusalIsShownWithRetryThatRepeatsTheIntake() {
        lateinit var id: String
        val phone = Phone().openAsitTab { id = therapy() }
        phone.tap("Аллерген пыльцы злаковых трав").runUntil { view<Button>(R.id.btnIntake).isEnabled }
        // Pausing through the repository leaves the screen still offering the intake, which the
        // server then refuses.
        runBlocking { asit.pauseTherapy(id) }

        phone.click(R.id.btnIntake).runUntil { sees("Терапия приостановлена или завершена") && sees("Повторить") }
        assertTrue(runBlocking { asit.getTherapy(id).canIntake.not() })
        runBlocking { asit.resumeTherapy(id) }
        phone.tap("Повторить").runUntil { !view<Button>(R.id.btnIntake).isEnabled }
        // After resuming, the retried intake moves the day from 1 to 2.
        assertEquals(2, runBlocking { asit.getTherapy(id).day })
    }
}
