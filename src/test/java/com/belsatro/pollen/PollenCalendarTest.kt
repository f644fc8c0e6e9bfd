/*
 * Checks the pollen calendar opened from the monitoring screen. It shows the plants of the chosen
 * plant's group in the saved city, and marks each plant's months from March to September. City and
 * group are then changed on the calendar itself, and the rows and marks follow them.
 */
package com.belsatro.pollen

import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Accounts
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.pollen.calendar.PollenCalendarFragment
import com.belsatro.ui.home.main.pollen.monitoring.PollenMonitoringFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class PollenCalendarTest : AppTest() {

    @Test
    fun calendarShowsTheSeasonsOfTheGroupsPlantsInTheRegion() {
        TestBackend.server
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.isIn(HomeActivity::class.java)
        phone.click(R.id.cardMonitoring).shows(PollenMonitoringFragment::class.java)
        // The two picks chain because each returns the phone; the calendar later opens with both
        // of them.
        phone.pickCity("моск", "Москва").pickAllergen("Берёза")

        // Opened with the saved city and the group of the chosen plant.
        phone.click(R.id.tvOpenCalendar).run(400).shows(PollenCalendarFragment::class.java)
        val rows = phone.view<RecyclerView>(R.id.rvPollenCalendar)
        phone.runUntil { rows.rows() == listOf("Ольха", "Берёза", "Дуб") }
        assertEquals("Москва", phone.text(R.id.tvCitySelector))
        // The selector shows the group of the chosen birch, not the plant itself.
        assertEquals("Деревья", phone.text(R.id.tvAllergenSelector))
        // The marks run from March to September, so true at positions 1 to 3 means April, May and
        // June.
        assertEquals(listOf(false, true, true, true, false, false, false), rows.row("Берёза").marks())

        // Grasses in the north bloom a month later than in Moscow: June to September.
        phone.pickCity("петер", "Санкт-Петербург").pickAllergen("Злаки")
        phone.runUntil { rows.rows() == listOf("Тимофеевка", "Ежа сборная") }
        // Positions 3 to 6 are June, July, August and September.
        assertEquals(listOf(false, false, false, true, true, true, true), rows.row("Тимофеевка").marks())
    }

    /**
     * The name is looked up only among laid-out rows; a missing name gives index -1 and a null
     * child.
     */
    private fun RecyclerView.row(name: String) = getChildAt(rows().indexOf(name))
}
