/*
 * Checks the monitoring screen for Moscow and birch against readings taken straight from the app's
 * own monitoring repository. The expected level text and source rows therefore come from the same
 * data the screen renders. City and allergen are picked first. The test then waits for seven dates
 * and compares the first day's level and sources, clicks the second date and compares again, and
 * finally checks the season marks.
 */
package com.belsatro.pollen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Accounts
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.monitoring.DateMonitoringModel
import com.belsatro.domain.repository.IPollenMonitoringRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.pollen.monitoring.PollenMonitoringFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler

class PollenMonitoringTest : AppTest() {

    @Test
    fun monitoringShowsLevelSourcesDatesAndSeasonOfTheChosenCityAndAllergen() {
        TestBackend.server
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.isIn(HomeActivity::class.java)
        phone.click(R.id.cardMonitoring).shows(PollenMonitoringFragment::class.java)

        phone.pickCity("моск", "Москва")
        phone.pickAllergen("Берёза")

        // This is read after the picks through the repository the app resolves from Koin, so it
        // returns the same days the date list shows.
        val days = monitoring("Москва")
        val dates = phone.view<RecyclerView>(R.id.rvDateSelector)
        // A second laid-out child is required because the second date view is clicked later.
        phone.runUntil { dates.adapter?.itemCount == 7 && dates.childCount > 1 }
        // INVISIBLE rather than GONE is the state that means there is data for the selected day.
        phone.runUntil { phone.view<View>(R.id.tvNoPollenData).visibility == View.INVISIBLE }
        assertEquals(levelText(birch(days[0]).pollenLevel!!), phone.text(R.id.tvPollenLevel))
        val sources = phone.view<RecyclerView>(R.id.rvSources)
        phone.runUntil { sources.rows().size == 2 }
        // Each source row reads as its name and level label joined by a space, because rows()
        // joins a row's non-empty texts with spaces.
        assertEquals(birch(days[0]).sources!!.map { "${it.name} ${levelText(it.level)}" }, sources.rows())

        // Another day shows that day's reading.
        dates.getChildAt(1).performClick()
        phone.run(300)
        // The level is now compared with the second day's reading, days[1].
        assertEquals(levelText(birch(days[1]).pollenLevel!!), phone.text(R.id.tvPollenLevel))

        // The season row marks the birch months of Moscow: April to June.
        val season = phone.view<View>(R.id.pollenData)
        phone.runUntil { season.visibility == View.VISIBLE }
        // These marks mean April to June, the same pattern as birch on the calendar.
        assertEquals(listOf(false, true, true, true, false, false, false), season.marks())
    }

    /**
     * runBlocking makes the test thread wait for the suspending repository call.
     */
    private fun monitoring(city: String): List<DateMonitoringModel> = runBlocking {
        KoinContextHandler.get().get<IPollenMonitoringRepository>().getPollenMonitoring(CityModel(city)).monitoring
    }

    /**
     * Groups are flattened into one list of plants; first throws if no plant is named Берёза.
     */
    private fun birch(day: DateMonitoringModel): AllergenModel.AllergenItem =
        day.allergens!!.flatMap { it.allergens }.first { it.name == "Берёза" }
}
