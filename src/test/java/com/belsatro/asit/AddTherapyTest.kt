/*
 * Adds an ASIT therapy through the UI and then reads the saved result back through the repository.
 * Steps tap views by their shown text using the AsitUser helpers. Each step waits with runUntil,
 * because loads and saves land asynchronously. The second test replaces the user token with
 * "expired" once the tab is open, then expects no medications to be offered.
 */
package com.belsatro.asit

import android.view.View
import android.widget.EditText
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.ui.home.main.medication.asit.ASITFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.annotation.Config

/**
 * TALL keeps every list row laid out, so text lookups can find them.
 */
@Config(qualifiers = TALL)
class AddTherapyTest : AppTest() {

    @Test
    fun aTherapyPickedInTheDialogsAndSetUpOnTheEditScreenIsSavedAndListed() {
        val phone = Phone().openAsitTab()
        phone.tap("Добавить терапию").runUntil { sees("Год терапии") }

        // Add does nothing until medication, year and day are all chosen: it is not offered.
        phone.tap("Препарат").tap("Аллерген клещей домашней пыли")
        assertFalse(phone.view<View>(R.id.btnAddTherapy).isShown)
        phone.tap("Год терапии").tap("Второй год")
        assertFalse(phone.view<View>(R.id.btnAddTherapy).isShown)
        // performClick runs even on a hidden view, so this shows that Add itself does nothing
        // until the day is chosen.
        phone.click(R.id.btnAddTherapy).run(500)
        assertFalse("nothing is added before the day is chosen", phone.sees("Таблетки 100 ИР"))
        phone.tap("День курса")
        // The day is typed into the dialog's field and confirmed with the dialog's header button.
        phone.inDialog<View>(R.id.inputDay).findViewById<EditText>(R.id.edtDiarySingleItemView).setText("15")
        phone.inDialog<View>(R.id.cardHeaderRight).performClick()
        phone.run().runUntil { sees("15") && sees("Второй год") && view<View>(R.id.btnAddTherapy).isShown }

        phone.click(R.id.btnAddTherapy).runUntil { sees("Таблетки 100 ИР") }
        phone.tapField("Флакон").tap("Таблетки 300 ИР")
        phone.tapField("Доза").tap("1 таблетка")
        phone.tap("Напоминания о приёме").tapField("Время напоминания").pickTime(21, 40)
        phone.runUntil { sees("21:40") && sees("Ежедневно") }
        phone.click(R.id.btnSaveTherapy)

        // Back on the ASIT list, year 2 and day 15 show as "2-й год терапии, день 15".
        phone.runUntil { fragment(ASITFragment::class.java) != null && sees("2-й год терапии, день 15") }
        // The single therapy is reloaded in its edit form, by id, to read what was stored.
        val saved = runBlocking { asit.getTherapies().single().let { asit.getTherapyForEdit(it.id) } }
        assertEquals("Аллерген клещей домашней пыли", saved.title)
        // The choices "Таблетки 300 ИР" and "1 таблетка" are expected to be stored as these
        // container and dosage ids.
        assertEquals("mite-300" to "mite-300-1", saved.containerId to saved.dosageId)
        assertEquals(NotificationPeriod.ASIT_THERAPY_NOTIFICATION_PERIOD_DAY, saved.notificationSchedule?.period)
        assertEquals("21:40", saved.notificationSchedule?.time)
    }

    @Test
    fun theMedicationRowDoesNothingWhenTheMedicationsFailedToLoad() {
        val phone = Phone().openAsitTab()
        KoinContextHandler.get().get<ISecurityProvider>().setUserToken("expired")
        phone.tap("Добавить терапию").runUntil { sees("Препарат") }
        phone.tap("Препарат").run(300)
        assertFalse(phone.sees("Аллерген клещей домашней пыли"))
    }
}
