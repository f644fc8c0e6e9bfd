package com.belsatro.pollen

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Accounts
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.model.allergen.pollen.PollenLevelModel
import com.belsatro.domain.model.city.CityModel
import com.belsatro.domain.model.pollen.monitoring.DateMonitoringModel
import com.belsatro.domain.repository.IPollenMonitoringRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.pollen.allergen.PollenAllergenDialog
import com.belsatro.ui.home.main.pollen.city.CitySelectDialog
import com.belsatro.ui.home.main.pollen.monitoring.PollenMonitoringFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler

class PollenMonitoringTest : AppTest() {

    @Before
    fun backend() {
        TestBackend.server
    }

    @Test
    fun monitoringShowsLevelSourcesDatesAndSeasonOfTheChosenCityAndAllergen() {
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.isIn(HomeActivity::class.java)
        phone.click(R.id.cardMonitoring).shows(PollenMonitoringFragment::class.java)

        phone.pickCity("моск", "Москва")
        phone.pickAllergen("Берёза")

        val days = monitoring("Москва")
        val dates = phone.view<RecyclerView>(R.id.rvDateSelector)
        phone.runUntil { dates.adapter?.itemCount == 7 && dates.childCount > 1 }
        phone.runUntil { phone.view<View>(R.id.tvNoPollenData).visibility == View.INVISIBLE }
        assertEquals(levelText(birch(days[0])), phone.text(R.id.tvPollenLevel))
        val sources = phone.view<RecyclerView>(R.id.rvSources)
        phone.runUntil { sources.rows().size == 2 }
        assertTrue(sources.rows().toString(), sources.rows().all { it.startsWith("Москва, ") })

        // Another day shows that day's reading.
        dates.getChildAt(1).performClick()
        phone.run(300)
        assertEquals(levelText(birch(days[1])), phone.text(R.id.tvPollenLevel))

        // The season row marks the birch months of Moscow: April to June.
        val season = phone.view<View>(R.id.pollenData)
        phone.runUntil { season.visibility == View.VISIBLE }
        assertEquals(listOf(false, true, true, true, false, false, false), season.marks())
    }

    private fun monitoring(city: String): List<DateMonitoringModel> = runBlocking {
        KoinContextHandler.get().get<IPollenMonitoringRepository>().getPollenMonitoring(CityModel(city)).monitoring
    }

    private fun birch(day: DateMonitoringModel): PollenLevelModel =
        day.allergens!!.flatMap { it.allergens }.first { it.name == "Берёза" }.pollenLevel!!
}

fun Phone.text(id: Int): String = view<TextView>(id).text.toString()

fun levelText(level: PollenLevelModel): String = listOf("Пыльцы нет", "Низкий", "Средний", "Высокий", "Очень высокий")[level.ordinal]

/** Opens the city dialog from the screen in front, types [query] and taps [city]. */
fun Phone.pickCity(query: String, city: String): Phone {
    click(R.id.tvCitySelector).run(400)
    val dialog = sheet(CitySelectDialog::class.java)
    dialog.find<EditText>(R.id.etSearch).setText(query)
    tapRow(dialog.find(R.id.rvCities), city)
    runUntil { sheets(CitySelectDialog::class.java).isEmpty() && text(R.id.tvCitySelector) == city }
    return this
}

fun Phone.pickAllergen(name: String): Phone {
    click(R.id.tvAllergenSelector).run(400)
    tapRow(sheet(PollenAllergenDialog::class.java).find(R.id.rvAllergenTypes), name)
    runUntil { sheets(PollenAllergenDialog::class.java).isEmpty() && text(R.id.tvAllergenSelector) == name }
    return this
}
