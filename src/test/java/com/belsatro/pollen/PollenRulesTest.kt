/*
 * Checks several rules of the monitoring screen in one session. City search waits for a pause
 * before querying and skips blank queries. An empty monitoring is reported as an error, and the
 * chosen city and allergen come back after a fresh launch. The steps depend on each other: Moscow
 * is chosen first so that a date is selected, Kazan then replaces it, and the final launch checks
 * what was stored.
 */
package com.belsatro.pollen

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Accounts
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.pollen.city.CitySelectDialog
import com.belsatro.ui.home.main.pollen.monitoring.PollenMonitoringFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PollenRulesTest : AppTest() {

    @Test
    fun citySearchWaitsForThePauseAndSkipsBlankAnEmptyMonitoringIsAnErrorAndTheChoicesSurviveARestart() {
        TestBackend.server
        Accounts.signedIn()
        // This is a var because the phone is replaced by a new launch at the end.
        var phone = Phone().launch().monitoring()
        // A city with readings first: its chosen date must not be kept for a city without any.
        phone.pickCity("моск", "Москва").runUntil { view<RecyclerView>(R.id.rvDateSelector).adapter?.itemCount == 7 }

        phone.click(R.id.tvCitySelector).run(400)
        val dialog = phone.sheet(CitySelectDialog::class.java)
        val cities = dialog.find<RecyclerView>(R.id.rvCities)
        // Nothing is asked before the 250 ms pause.
        dialog.find<EditText>(R.id.etSearch).setText("ка")
        // The looper clock is moved 200 ms, still under the pause. The real sleep gives work off
        // the main thread time to finish, and idle runs only what is already due. A query sent too
        // early would therefore already have filled the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, cities.adapter!!.itemCount)
        // With no further typing, the query is answered after the pause.
        phone.runUntil { cities.rows() == listOf("Казань", "Екатеринбург") }
        // A blank query is not sent: the list stays (the stand-in would answer it with every city).
        dialog.find<EditText>(R.id.etSearch).setText("  ")
        // The 1000 ms run is well past the 250 ms pause, so a debounced query would have been sent
        // by now.
        phone.run(1000)
        assertEquals(listOf("Казань", "Екатеринбург"), cities.rows())

        // Kazan has no stations: its empty monitoring is reported.
        phone.tapRow(cities, "Казань")
        // The error dialog is recognised by its title text.
        phone.runUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDialogTitle)?.text?.toString() == "Ошибка" }
        ShadowDialog.getLatestDialog().dismiss()
        // Leaving and reopening monitoring shows that Kazan was kept as the city, even though its
        // monitoring failed.
        phone.activity.onBackPressed()
        phone.run().monitoring().run(500)
        assertEquals("Казань", phone.text(R.id.tvCitySelector))
        phone.pickAllergen("Злаки")

        // Finishing the activity and launching a new one means the city and allergen must come
        // from stored settings.
        phone.activity.finish()
        phone = Phone().launch().monitoring()
        assertEquals("Казань", phone.text(R.id.tvCitySelector))
        assertEquals("Злаки", phone.text(R.id.tvAllergenSelector))
    }

    /**
     * This returns the same phone so it chains after launch().
     */
    private fun Phone.monitoring(): Phone {
        isIn(HomeActivity::class.java)
        click(R.id.cardMonitoring).shows(PollenMonitoringFragment::class.java)
        return this
    }
}
