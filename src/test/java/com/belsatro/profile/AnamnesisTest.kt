/*
 * Tests the anamnesis form reached from the profile. Every field kind is filled, saved, checked in
 * the backend through storedAnamnesis and checked again in the reopened form. Other tests cover
 * the email and phone checks before saving, a switch turned off clearing its subfields, and the
 * share icon handing a PDF to a chooser. The private steps build on the profile helpers: row
 * scrolls a named row into view, and tap waits past the single-click guard.
 */
package com.belsatro.profile

import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import com.belsatro.Accounts
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.ui.home.profile.ProfileRootFragment
import com.belsatro.ui.home.profile.anamnesis.ProfileAnamnesisFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AnamnesisTest : AppTest() {

    /**
     * The backend is touched before every test, ahead of any sign-in.
     */
    @Before
    fun backend() {
        TestBackend.server
    }

    private fun openAnamnesis(): Phone {
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.openProfile()
        // The form opens from the profile's anamnesis card.
        phone.tap(phone.view(R.id.cardMyAnamnesis)).shows(ProfileAnamnesisFragment::class.java)
        // The form counts as loaded once the "personal" section row can be shown.
        phone.runUntil { row("personal").isShown }
        return phone
    }

    /**
     * Tapping a section header expands it; its fields then appear as rows of the same list.
     */
    private fun Phone.expand(section: String) = tap(row(section).findViewById(R.id.header))

    /**
     * The row's container is tapped rather than the switch inside it.
     */
    private fun Phone.toggle(name: String) = tap(row(name).findViewById(R.id.container))

    private fun Phone.checked(name: String, id: Int) = row(name).findViewById<CompoundButton>(id).isChecked

    /**
     * Opens the date picker from the row, sets the date and confirms it.
     */
    private fun Phone.pickDate(name: String, year: Int, month: Int, day: Int) {
        tap(row(name).findViewById(R.id.inputDate))
        val picker = dialog("DatePickerDialogFragment") as DatePickerDialog
        // DatePicker months are zero based, so month 3 is passed as 2 and comes back as
        // "15.03.1990".
        picker.updateDate(year, month - 1, day)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * Saving waits 500 ms on top of the tap's own wait, because the answer comes from the backend.
     */
    private fun Phone.save() = tap(view(R.id.btnSave)).run(500)

    // Job 39
    @Test
    fun everyFieldTypeIsFilledSavedAndComesBackOnReopening() {
        val phone = openAnamnesis()
        phone.expand("personal")
        phone.enter("lastName", "Иванова")
        phone.pickDate("birthday", 1990, 3, 15)
        phone.tap(phone.row("gender").findViewById(R.id.inputChoice))
        phone.choose(phone.dialog("SingleChoiceDialog"), "Женский")
        phone.enter("email", "anna@mail.ru")
        phone.enter("phone", "9161234567")
        // Ten typed digits are masked into the +7 format at once, before saving.
        assertEquals("+7 916 123-45-67", phone.field("phone").text.toString())

        phone.expand("allergy")
        phone.tap(phone.row("allergens").findViewById(R.id.inputChoice))
        val allergens = phone.dialog("MultipleChoiceDialog")
        // Both options are chosen in the same dialog before its own save button confirms them.
        phone.choose(allergens, "Пыльца берёзы").choose(allergens, "Шерсть кошки")
        phone.tap(allergens.findViewById(R.id.btnSave))
        phone.pickDate("onsetYear", 2005, 6, 1)
        // The asthma switch has to be on before its asthmaSince subfield exists as a row to pick a
        // date in.
        phone.toggle("asthma")
        phone.pickDate("asthmaSince", 2010, 1, 20)
        phone.toggle("asthmaInhaler")

        phone.expand("health")
        phone.enter("height", "170")
        phone.toggle("smoking")
        // The save is asynchronous, so the test waits until the backend holds the new last name.
        phone.save().runUntil { storedAnamnesis()["lastName"]?.first == "Иванова" }

        val stored = storedAnamnesis()
        // Each stored entry pairs a value with selected ids: a date has only a value, while a
        // choice keeps its options as ids.
        assertEquals("15.03.1990" to emptyList<String>(), stored["birthday"])
        assertEquals(listOf("female"), stored["gender"]!!.second)
        assertEquals("anna@mail.ru", stored["email"]!!.first)
        assertEquals("+7 916 123-45-67", stored["phone"]!!.first)
        // The chosen display names are stored as ids, in the order they were chosen.
        assertEquals(listOf("birch", "cat"), stored["allergens"]!!.second)
        assertEquals("01.06.2005", stored["onsetYear"]!!.first)
        assertEquals("true", stored["asthma"]!!.first)
        assertEquals("20.01.2010", stored["asthmaSince"]!!.first)
        assertEquals("true", stored["asthmaInhaler"]!!.first)
        assertEquals("170", stored["height"]!!.first)
        assertEquals("true", stored["smoking"]!!.first)

        // Back on the profile the counts follow the saved form; reopened, the form shows it.
        phone.tap(phone.visibleFragment!!.requireView().findViewById(R.id.imgArrowBackCommonHeader))
        phone.shows(ProfileRootFragment::class.java)
        phone.runUntil { text(R.id.tvAllergensCount) == "Аллергенов: 2" }
        // The percentage is computed by the app; the test pins it for exactly this set of filled
        // fields.
        assertEquals("Заполнено на 71%", phone.text(R.id.tvAnamnesisPercentage))
        phone.tap(phone.view(R.id.cardMyAnamnesis)).shows(ProfileAnamnesisFragment::class.java)
        phone.runUntil { row("personal").isShown }
        phone.expand("personal")
        assertEquals("Иванова", phone.field("lastName").text.toString())
        assertEquals("15.03.1990", phone.field("birthday").text.toString())
        assertEquals("Женский", phone.field("gender").text.toString())
        assertEquals("+7 916 123-45-67", phone.field("phone").text.toString())
        phone.expand("allergy")
        assertEquals("Пыльца берёзы, Шерсть кошки", phone.field("allergens").text.toString())
        // asthma is read from a switch, while asthmaInhaler is read from the choice control of its
        // row.
        assertTrue(phone.checked("asthma", R.id.inputSwitch))
        assertEquals("20.01.2010", phone.field("asthmaSince").text.toString())
        assertTrue(phone.checked("asthmaInhaler", R.id.inputChoice))
    }

    // Job 39: the checks before saving, and a switch turned off
    @Test
    fun badEmailOrPhoneIsRefusedAndASwitchTurnedOffClearsItsSubfields() {
        val phone = openAnamnesis()
        phone.expand("personal")
        phone.enter("lastName", "Петров")
        phone.enter("email", "anna@mail")
        // The email has no dot after the @, so it is refused with a toast.
        phone.save()
        assertEquals("Некорректный email", ShadowToast.getTextOfLatestToast())
        phone.enter("email", "anna@mail.ru")
        // Five digits are too few for a phone number, so this save is refused too.
        phone.enter("phone", "91612")
        phone.save()
        assertEquals("Некорректный номер телефона", ShadowToast.getTextOfLatestToast())
        // The stored last name is still empty, which shows that neither refused save reached the
        // backend.
        assertEquals("", storedAnamnesis()["lastName"]!!.first)

        // An emptied phone does not block saving, as the next successful save shows.
        phone.enter("phone", "")
        phone.expand("allergy")
        phone.toggle("asthma")
        phone.pickDate("asthmaSince", 2010, 1, 20)
        phone.toggle("asthmaInhaler")
        // The inhaler flag is the last value set, so waiting for it shows this save went through.
        phone.save().runUntil { storedAnamnesis()["asthmaInhaler"]!!.first == "true" }
        assertEquals("Петров", storedAnamnesis()["lastName"]!!.first)

        phone.toggle("asthma")
        // Turning the switch off removes its date row at once, before any save.
        assertFalse("asthmaSince" in phone.rows())
        phone.save().runUntil { storedAnamnesis()["asthma"]!!.first == "false" }
        // After saving, the switch's subfields are cleared to an empty date and "false".
        assertEquals("" to "false", storedAnamnesis().let { it["asthmaSince"]!!.first to it["asthmaInhaler"]!!.first })
    }

    // Job 40
    @Test
    fun shareIconHandsTheAnamnesisPdfToTheShareSheet() {
        val phone = openAnamnesis()
        val app = phone.activity.application
        val mail = ComponentName("org.mail", "org.mail.Send")
        // An activity accepting ACTION_SEND for application/pdf is registered so the share intent
        // has somewhere to go.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND).apply { addDataType("application/pdf") })
        phone.view<View>(R.id.cardHeaderRight).performClick()
        // nextStarted only peeks at the started intent, so it is still there for the assertions.
        val chooser = phone.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val pdf = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.belsatro.provider", pdf.authority)
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider's "pdfs" path is the cache's pdfs folder (res/xml/file_paths.xml).
        assertEquals("pdfs", pdf.pathSegments.first())
        // The URI path is mapped back onto the cache folder; for example, pdfs/a.pdf becomes
        // cacheDir/pdfs/a.pdf.
        val file = File(app.cacheDir, pdf.pathSegments.joinToString("/"))
        // "%PDF" is the header every PDF file starts with.
        assertEquals("%PDF", file.readText().take(4))
    }
}
