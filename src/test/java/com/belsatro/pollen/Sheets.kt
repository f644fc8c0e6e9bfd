/*
 * Shared helpers for the pollen tests. They find dialog fragments anywhere in the front activity's
 * fragment tree, and read RecyclerView rows as text built from their TextViews. They also tap a
 * row by its text, read month marks and level labels, and pick a city or allergen through its
 * dialog. Lookups that depend on loading or on a dialog opening retry through Phone.runUntil. The
 * picks return only once the dialog is gone and its selector shows the choice.
 */
package com.belsatro.pollen

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.domain.model.allergen.pollen.PollenLevelModel
import com.belsatro.ui.home.main.pollen.allergen.PollenAllergenDialog
import com.belsatro.ui.home.main.pollen.city.CitySelectDialog

/** The shown dialog fragment of [type], at any depth of the front activity's fragments. */
fun <T : DialogFragment> Phone.sheet(type: Class<T>): T {
    var found: T? = null
    // The filter on view skips a sheet that is added but has not yet created its view. The cast
    // comes after the filter because sheets returns plain DialogFragments.
    runUntil { found = sheets(type).firstOrNull { it.view != null }?.let(type::cast); found != null }
    return found!!
}

fun Phone.sheets(type: Class<out DialogFragment>): List<DialogFragment> =
    all((activity as FragmentActivity).supportFragmentManager).filterIsInstance(type).filter { it.isAdded }

/**
 * The walk is depth first, and each fragment comes before its children; for example, a sheet shown
 * by a fragment's child manager is still found.
 */
private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

fun <T : View> DialogFragment.find(id: Int): T = requireView().findViewById(id)

/** The text of each laid-out row. */
fun RecyclerView.rows(): List<String> = (0 until childCount).map { text(getChildAt(it)) }

/**
 * A row's text is built from its TextViews in child order. Empty pieces are dropped and the rest
 * joined by spaces, and other views add nothing. For example, a row with "Дуб" and an empty label
 * gives "Дуб".
 */
private fun text(v: View): String = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> (0 until v.childCount).map { text(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
    else -> ""
}

/** Taps the row showing [text], once the list shows it. */
fun Phone.tapRow(list: RecyclerView, text: String): Phone {
    runUntil { text in list.rows() }
    // The rows are read again after the wait, so the index matches the children laid out at that
    // moment.
    list.getChildAt(list.rows().indexOf(text)).performClick()
    return run(100)
}

/** Which of the season row's month marks, March to September, are shown. */
fun View.marks(): List<Boolean> = listOf(
    R.id.ivMarch, R.id.ivApril, R.id.ivMay, R.id.ivJune, R.id.ivJuly, R.id.ivAugust, R.id.ivSeptember
).map { findViewById<View>(it).visibility == View.VISIBLE }

fun Phone.text(id: Int): String = view<TextView>(id).text.toString()

/**
 * The label is chosen by enum ordinal, so it depends on PollenLevelModel's constant order. An
 * ordinal past 4 throws.
 */
fun levelText(level: PollenLevelModel): String = listOf("Пыльцы нет", "Низкий", "Средний", "Высокий", "Очень высокий")[level.ordinal]

/** Opens the city dialog from the screen in front, types [query] and taps [city]. */
fun Phone.pickCity(query: String, city: String): Phone {
    // The wait after the click gives the sheet time to be added before it is looked up.
    click(R.id.tvCitySelector).run(400)
    val dialog = sheet(CitySelectDialog::class.java)
    dialog.find<EditText>(R.id.etSearch).setText(query)
    // tapRow waits for the search answer, so the typed query has its pause before the row appears.
    tapRow(dialog.find(R.id.rvCities), city)
    // Waiting for both the closed dialog and the updated selector keeps the next step from running
    // on the old city.
    runUntil { sheets(CitySelectDialog::class.java).isEmpty() && text(R.id.tvCitySelector) == city }
    return this
}

fun Phone.pickAllergen(name: String): Phone {
    click(R.id.tvAllergenSelector).run(400)
    tapRow(sheet(PollenAllergenDialog::class.java).find(R.id.rvAllergenTypes), name)
    // As with the city, the pick is done only when the sheet is gone and the selector shows the
    // name.
    runUntil { sheets(PollenAllergenDialog::class.java).isEmpty() && text(R.id.tvAllergenSelector) == name }
    return this
}
