/*
 * Drives the cross-allergy screen from the home card with a signed-in account: the empty message
 * shows first, a plant is picked from the plant sheet, and then the food and herb lists, the count
 * line and both detail sheets are checked. Each step that depends on loading data or on a sheet
 * opening or closing is wrapped in runUntil. Sheets are found with the package's sheet and sheets
 * helpers. Because of that, a dismissed sheet has to be gone before another sheet of the same
 * class is looked up.
 */
package com.belsatro.pollen

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Accounts
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.cross_allergen.CrossAllergenDialog
import com.belsatro.ui.home.main.cross_allergen.CrossAllergyFragment
import com.belsatro.ui.home.main.cross_allergen.HayFeverDialog
import com.belsatro.ui.home.main.cross_allergen.allergen.PlantAllergenDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CrossAllergyTest : AppTest() {

    @Test
    fun aPlantShowsItsCrossReactingFoodsAndHerbsEachWithItsDetails() {
        // The value is discarded; the line only touches TestBackend.server before the account and
        // the phone are set up.
        TestBackend.server
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.isIn(HomeActivity::class.java)
        phone.click(R.id.cardAllergees).shows(CrossAllergyFragment::class.java)
        // Before any plant is chosen, the screen shows its empty message.
        assertEquals(View.VISIBLE, phone.view<View>(R.id.emptyMessage).visibility)

        phone.click(R.id.cvAllergenSelector).run(400)
        val plants = phone.sheet(PlantAllergenDialog::class.java).find<RecyclerView>(R.id.rvPlantAllergens)
        // The plant list mixes group headers with plant names: the first row here is the group
        // "Деревья", followed by its plants.
        phone.runUntil { plants.rows().take(3) == listOf("Деревья", "Берёза", "Ольха") }
        phone.tapRow(plants, "Полынь")
        // Both conditions are needed: the sheet must be gone and the product list must be filled,
        // or the text could be read before the backend answer arrives.
        phone.runUntil { phone.sheets(PlantAllergenDialog::class.java).isEmpty() && phone.text(R.id.tvProductList).isNotEmpty() }

        assertEquals("Полынь", phone.text(R.id.tvSelectedAllergen))
        assertEquals("Семена подсолнечника, Дыня", phone.text(R.id.tvProductList))
        assertEquals("Ромашка", phone.text(R.id.tvDrugsList))
        // The count covers both lists: two foods plus one herb give three.
        assertEquals("Найдено 3 перекрёстных аллергена", phone.text(R.id.tvAllAllergens))
        assertEquals(View.GONE, phone.view<View>(R.id.emptyMessage).visibility)

        phone.click(R.id.tvProductsDetails)
        val products = phone.sheet(CrossAllergenDialog::class.java)
        assertTrue(products.find<TextView>(R.id.tvDescription).text.startsWith("Полынь"))
        phone.runUntil { products.find<RecyclerView>(R.id.rvCrossAllergens).rows() == listOf("Семена подсолнечника", "Дыня") }
        // The following wait keeps the next sheet lookup of the same class from returning this
        // closing sheet.
        products.dismiss()
        phone.runUntil { phone.sheets(CrossAllergenDialog::class.java).isEmpty() }

        phone.click(R.id.tvDrugsDetails)
        val herbs = phone.sheet(CrossAllergenDialog::class.java)
        phone.runUntil { herbs.find<RecyclerView>(R.id.rvCrossAllergens).rows() == listOf("Ромашка") }
        // No wait is needed after this dismiss, because the next sheet is of a different class.
        herbs.dismiss()

        phone.click(R.id.cardHeaderRight)
        // The test passes only once a hay fever sheet with a view is found.
        phone.sheet(HayFeverDialog::class.java)
    }
}
