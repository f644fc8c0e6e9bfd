package com.belsatro.asit

import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.TimeZone
import org.robolectric.annotation.Config

@Config(qualifiers = TALL)
class EditTherapyTest : AppTest() {

    @Test
    fun containerDosageAndReminderAreSavedAndTheReminderCanBeRemoved() {
        // A phone ten hours east of UTC: the reminder's wall time must survive the trip to the server and back.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Vladivostok"))
        lateinit var id: String
        val phone = Phone().openAsitTab { id = therapy("med-birch") }
        phone.tap("Аллерген пыльцы берёзы").runUntil { sees("Флакон 1 ИР/мл") }
        phone.click(R.id.cardHeaderRight).runUntil { sees("Редактирование терапии") }

        phone.tapField("Флакон").tap("Флакон 10 ИР/мл")
        phone.tapField("Доза").tap("4 нажатия")
        phone.tap("Напоминания о приёме").tapField("Время напоминания").pickTime(7, 5)
        phone.runUntil { sees("07:05") }
        phone.click(R.id.btnSaveTherapy).runUntil { !sees("Редактирование терапии") && sees("Флакон 10 ИР/мл") && sees("4 нажатия") }
        val edited = runBlocking { asit.getTherapyForEdit(id) }
        assertEquals("birch-10" to "birch-10-4", edited.containerId to edited.dosageId)
        // The time goes out as a full date-time with its offset; the server keeps the wall time picked.
        assertEquals("07:05", edited.notificationSchedule?.time)

        phone.click(R.id.cardHeaderRight).runUntil { sees("Редактирование терапии") && sees("07:05") }
        phone.tap("Напоминания о приёме").runUntil { !sees("07:05") }
        phone.click(R.id.btnSaveTherapy).runUntil { !sees("Редактирование терапии") }
        assertNull(runBlocking { asit.getTherapyForEdit(id) }.notificationSchedule)
    }
}
