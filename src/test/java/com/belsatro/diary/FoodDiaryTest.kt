/*
 * Tests the food diary reached from the Main tab: the calendar dot and meal-card colours, adding,
 * editing and deleting a meal, a refused load, PDF sharing, and month lookups by year. Meals are
 * seeded and read back through FoodDiaryDataSource from Koin, so each UI step can be checked
 * against what is stored for today. DiaryPhone helpers find calendar cells, catch the dialog an
 * action brings up and take the shared PDF. Most steps poll with runUntil because loading and
 * saving finish asynchronously.
 */
package com.belsatro.diary

import android.view.View
import android.widget.SeekBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.data.datasource.FoodDiaryDataSource
import com.belsatro.data.datasource.SymptomsDiaryDataSource
import com.belsatro.domain.model.symptoms.SymptomsEntryModel
import com.belsatro.domain.repository.IFoodDiaryRepository
import com.belsatro.domain.repository.ISymptomsDiaryRepository
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.diary.DiaryPhone.cell
import com.belsatro.diary.DiaryPhone.confirm
import com.belsatro.diary.DiaryPhone.installPdfReceiver
import com.belsatro.diary.DiaryPhone.dialogAfter
import com.belsatro.diary.DiaryPhone.front
import com.belsatro.diary.DiaryPhone.sharedPdf
import com.belsatro.diary.DiaryPhone.text
import com.belsatro.domain.model.common.NutritionKind
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.utils.extensions.toDate
import com.belsatro.ui.home.main.food.AllergensListDialogFragment
import com.belsatro.ui.home.main.food.EditDiaryFoodFragment
import com.belsatro.ui.home.main.food.FoodDiaryMainFragment
import com.belsatro.ui.home.main.food.FoodDiaryShareFragment
import com.belsatro.ui.home.main.MainRootFragment
import com.belsatro.ui.view.diary.ViewDiarySinglePickable
import com.kizitonwose.calendarview.CalendarView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

class FoodDiaryTest : AppTest() {
    /**
     * Every check in this class concerns today's calendar cell and today's stored meals.
     */
    private val today = LocalDate.now()

    /** The day's meals as the stand-in keeps them. */
    private fun stored(): List<DayFoodModel> = runBlocking {
        // Reads the whole month through the data source, converts each day to models and keeps
        // today's entries; a day with no record yields an empty list.
        KoinContextHandler.get().get<FoodDiaryDataSource>().getNutritionDiaryForMonth(today)
            .nutritionDiaries.orEmpty().map { it.toModel() }.find { it.date == today }?.entries.orEmpty()
    }

    /**
     * A meal card's colour is read as the CardView's default background colour and compared with
     * colour resources, one for each severity level.
     */
    private fun Phone.cardColor(meal: Int) =
        view<View>(meal).findViewById<CardView>(R.id.cardFoodDiary).cardBackgroundColor.defaultColor

    /**
     * Resolves a colour resource to its ARGB value, so it can be compared with the card's
     * background colour.
     */
    private fun Phone.color(id: Int) = ContextCompat.getColor(activity, id)

    /**
     * Tapping the breakfast card opens the editor, for a new breakfast or for the one already
     * stored.
     */
    private fun Phone.openBreakfast(): EditDiaryFoodFragment {
        view<View>(R.id.diaryBreakfast).findViewById<View>(R.id.cardFoodDiary).performClick()
        return shows(EditDiaryFoodFragment::class.java)
    }

    private fun EditDiaryFoodFragment.field(id: Int) = requireView().findViewById<ViewDiarySinglePickable>(id)

    /**
     * A save counts as done once the edit fragment is removed, which runUntil waits for.
     */
    private fun Phone.save(edit: EditDiaryFoodFragment) {
        edit.requireView().findViewById<View>(R.id.btnSave).performClick()
        runUntil { !edit.isAdded }
    }

    /** Back to Main and into the diary again; waits for today's dot to show [dot]. */
    private fun Phone.reopenDiaryUntilTodaysDot(dot: Int) {
        // Back leaves the diary for Main, and opening the diary again rebuilds the calendar, so
        // today's dot reflects freshly loaded data.
        activity.onBackPressed()
        shows(MainRootFragment::class.java)
        click(R.id.cardDiary).shows(FoodDiaryMainFragment::class.java)
        runUntil { view<CalendarView>(R.id.calendarView).cell(today).findViewById<View>(R.id.levelIndicator).todaysDot() == dot }
    }

    /**
     * Returns the drawable resource id the dot was created from, or 0 when it is not visible, so
     * one value covers both a missing dot and its colour.
     */
    private fun View.todaysDot() = if (visibility == View.VISIBLE) shadowOf(background).createdFromResId else 0

    @Test
    fun dayIsShownWithItsDotAndAMealIsAddedEditedAndDeleted() {
        val phone = DiaryPhone.home()
        // A lunch with mild symptoms is already in the diary today.
        runBlocking {
            // Seeds a low-severity lunch before the diary opens, so the first load must show a
            // yellow dot, a low-severity lunch card and an empty breakfast card.
            KoinContextHandler.get().get<FoodDiaryDataSource>().updateDiaryForDay(today.toDate(), listOf(
                DayFoodModel.empty(NutritionKind.NUTRITION_KIND_LUNCH).copy(food = "Орехи", severity = SymptomsSeverity.SYMPTOMS_SEVERITY_LOW)))
        }
        // The lunch's id is kept to prove that the later save, edit and delete leave it untouched.
        val lunch = stored().single()
        phone.click(R.id.cardDiary).shows(FoodDiaryMainFragment::class.java)
        val dot = phone.view<CalendarView>(R.id.calendarView).cell(today).findViewById<View>(R.id.levelIndicator)
        phone.runUntil { dot.visibility == View.VISIBLE }
        assertEquals(R.drawable.circle_yellow, dot.todaysDot())
        assertEquals(phone.color(R.color.diaryCardColorLowTransparency), phone.cardColor(R.id.diaryLunch))
        assertEquals(phone.color(R.color.diaryCardColorNothing), phone.cardColor(R.id.diaryBreakfast))

        // Add a breakfast: food typed, an allergen picked from the stand-in's list, strong symptoms.
        var edit = phone.openBreakfast()
        // The allergen field opens a list dialog as the editor's only child fragment. Tapping the
        // list's first row fills the field with whichever allergen is listed first.
        edit.field(R.id.itemFoodIngredients).inputField.setText("Каша")
        edit.field(R.id.itemFoodAllergens).performClick()
        phone.runUntil { edit.childFragmentManager.fragments.isNotEmpty() }
        val allergens = edit.childFragmentManager.fragments.single() as AllergensListDialogFragment
        val list = allergens.requireView().findViewById<RecyclerView>(R.id.rvAllergens)
        phone.runUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        phone.run(200)
        val allergen = edit.field(R.id.itemFoodAllergens).userInput
        assertTrue(allergen.isNotBlank())
        // Severity progress 3 is expected to be stored as high severity, which also gives the card
        // its high colour and turns today's dot red.
        edit.requireView().findViewById<SeekBar>(R.id.severitySeekbar).progress = 3
        phone.save(edit)
        val breakfast = stored().single { it.kind == NutritionKind.NUTRITION_KIND_BREAKFAST }
        assertEquals(listOf("Каша", allergen, SymptomsSeverity.SYMPTOMS_SEVERITY_HIGH),
            listOf(breakfast.food, breakfast.allergen, breakfast.severity))
        // After the breakfast is added, the lunch still has its own id and food.
        assertEquals(listOf(lunch.id to "Орехи"), stored().filter { it.kind == NutritionKind.NUTRITION_KIND_LUNCH }.map { it.id to it.food })
        assertEquals(phone.color(R.color.diaryCardColorHighTransparency), phone.cardColor(R.id.diaryBreakfast))
        // The diary opened again shows the day's new dot.
        phone.reopenDiaryUntilTodaysDot(R.drawable.circle_red)

        // Edit: the entry opens filled in and keeps its id.
        edit = phone.openBreakfast()
        // The editor opens filled with the saved food, and saving a change keeps the breakfast's
        // id.
        assertEquals("Каша", edit.field(R.id.itemFoodIngredients).userInput)
        edit.field(R.id.itemFoodIngredients).inputField.setText("Омлет")
        phone.save(edit)
        assertEquals(breakfast.id to "Омлет", stored().single { it.kind == NutritionKind.NUTRITION_KIND_BREAKFAST }.let { it.id to it.food })

        // Delete, confirmed: gone from the stand-in, the dialog closes, the card is empty again.
        edit = phone.openBreakfast()
        // The header's right card asks for confirmation in a dialog. dialogAfter returns that new
        // dialog even if a server notice was shown before, and confirm taps its positive button.
        phone.dialogAfter { edit.requireView().findViewById<View>(R.id.cardHeaderRight).performClick() }.confirm()
        phone.runUntil { !edit.isAdded }
        // Gives the diary time to redraw the breakfast card after the editor closes.
        phone.run(300)
        assertEquals(listOf(lunch.id), stored().map { it.id })
        assertEquals(phone.color(R.color.diaryCardColorNothing), phone.cardColor(R.id.diaryBreakfast))
        // Only the lunch is left, so today's dot goes back to yellow.
        phone.reopenDiaryUntilTodaysDot(R.drawable.circle_yellow)
    }

    @Test
    fun futureDayIsNotSelectable() {
        val phone = DiaryPhone.home().click(R.id.cardDiary)
        phone.shows(FoodDiaryMainFragment::class.java)
        phone.run(500)
        val calendar = phone.view<CalendarView>(R.id.calendarView)
        val tomorrow = today.plusDays(1)
        val cell = calendar.cell(tomorrow)
        // On the last day of a month ending on a Sunday, tomorrow is not in the grid at all.
        if (cell.visibility == View.VISIBLE && (cell.parent as View).visibility == View.VISIBLE) {
            cell.performClick()
            phone.run(300)
            assertNull(calendar.cell(tomorrow).background)
        }
        assertEquals(R.drawable.circle_shadow, shadowOf(calendar.cell(today).background).createdFromResId)
    }

    @Test
    fun anExpiredSessionIsReportedWhenTheDiaryOpens() {
        val phone = DiaryPhone.home()
        // The token is not restored here: the test only checks that the error message names the
        // API key header and that the diary screen still opens.
        KoinContextHandler.get().get<ISecurityProvider>().setUserToken("expired")
        val error = phone.dialogAfter { phone.view<View>(R.id.cardDiary).performClick() }
        assertTrue(error.text(R.id.txtDialogMessage).contains("X-API-Key"))
        phone.run(500).shows(FoodDiaryMainFragment::class.java)
    }

    @Test
    fun diaryPdfIsHandedToTheShareSheetThroughTheProvider() {
        val phone = DiaryPhone.home()
        // Registers a mail activity that accepts PDFs, and empties FileProvider's cached roots
        // before anything is shared.
        phone.installPdfReceiver()
        phone.click(R.id.cardDiary).shows(FoodDiaryMainFragment::class.java)
        phone.run(300).click(R.id.btnShareDiary).shows(FoodDiaryShareFragment::class.java)
        phone.run(300)
        // front reads from the share screen, because the diary screen behind it may still have
        // views with the same ids. Today's cell is picked before the share button is tapped.
        phone.front<CalendarView>(R.id.calendarView).cell(today).performClick()
        phone.run(100).front<View>(R.id.btnShareDiary).performClick()
        val pdf = phone.sharedPdf()
        // The first four bytes of the shared file must be the PDF signature.
        assertEquals("%PDF", String(pdf.copyOf(4), Charsets.US_ASCII))
    }

    /**
     * A user registered over a year ago pages back to this month of last year; the stand-in
     * registers accounts today, so the repositories are asked directly, as the calendars ask them.
     */
    @Test
    fun aMonthOfLastYearIsNotServedFromThisYearsMonth() = runBlocking {
        // One dinner and one symptoms entry are stored for today. Each repository must return them
        // for this month, and nothing for the same month a year earlier, so a month is told apart
        // by its year as well.
        DiaryPhone.home()
        val koin = KoinContextHandler.get()
        koin.get<FoodDiaryDataSource>().updateDiaryForDay(today.toDate(), listOf(
            DayFoodModel.empty(NutritionKind.NUTRITION_KIND_DINNER).copy(food = "Рыба")))
        koin.get<SymptomsDiaryDataSource>().addSymptomsEntry(today.toDate(),
            SymptomsEntryModel(-1, "12:00", SymptomsSeverity.SYMPTOMS_SEVERITY_LOW, "Зуд", listOf()), listOf())
        val food = koin.get<IFoodDiaryRepository>()
        val symptoms = koin.get<ISymptomsDiaryRepository>()
        assertEquals(1, food.getFoodDiaryForMonth(today).size)
        assertEquals(1, symptoms.getSymptomsDiary(today).symptomsDayEntries.size)
        assertEquals(0, food.getFoodDiaryForMonth(today.minusYears(1)).size)
        assertEquals(0, symptoms.getSymptomsDiary(today.minusYears(1)).symptomsDayEntries.size)
    }
}
