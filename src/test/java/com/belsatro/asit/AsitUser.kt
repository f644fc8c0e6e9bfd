package com.belsatro.asit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.repository.IASITRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.medication.MedicationFragment
import com.belsatro.ui.home.main.medication.asit.ASITFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowDialog

/** A tall phone, so that every row of a list is laid out. */
const val TALL = "w400dp-h1200dp"

/** What the ASIT tests do as a user: reach the ASIT tab, find and tap what is shown, in the screen or a dialog. */
val asit: IASITRepository get() = KoinContextHandler.get().get()

/** A saved therapy of the signed-in user, made as the add screen makes it; returns its id. */
fun therapy(medicationId: String = "med-grass", year: Int = 1, day: Int = 1): String = runBlocking {
    asit.addTherapy(medicationId, year, day).also { asit.saveNewTherapy(it, false) }.id
}

fun Phone.openAsitTab(seed: () -> Unit = {}): Phone {
    TestBackend.server
    Accounts.signedIn()
    seed()
    launch().isIn(HomeActivity::class.java, 10000)
    runUntil { activity.findViewById<View>(R.id.cardPills)?.isShown == true }
    click(R.id.cardPills)
    runUntil { fragment(MedicationFragment::class.java) != null }
    view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
    runUntil { fragment(ASITFragment::class.java)?.isResumed == true }
    return run(500)
}

/** The fragment of [type] shown anywhere in the activity, child fragments included. */
fun <T : Fragment> Phone.fragment(type: Class<T>): T? {
    fun search(list: List<Fragment>): Fragment? =
        list.firstOrNull { type.isInstance(it) && it.isVisible } ?: list.firstNotNullOfOrNull { search(it.childFragmentManager.fragments) }
    return search((activity as FragmentActivity).supportFragmentManager.fragments)?.let(type::cast)
}

private fun Phone.roots(): List<View> =
    listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

private fun View.all(): Sequence<View> = sequenceOf(this) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

/** The shown text views whose text is [text], in the screen and its open dialogs. */
fun Phone.shown(text: String): List<TextView> = roots().flatMap { root ->
    root.all().filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == text }.toList()
}

fun Phone.sees(text: String): Boolean = shown(text).isNotEmpty()

/** Waits for [text] to be shown, then taps the nearest clickable view holding it. */
fun Phone.tap(text: String): Phone {
    runUntil { sees(text) }
    var view: View = shown(text).last()
    while (!view.isClickable) view = view.parent as View
    view.performClick()
    return run(300)
}

/** Taps the shown view with [id] that lies inside the shown view holding [text] (a row or a dialog). */
fun Phone.tapIn(text: String, id: Int): Phone {
    runUntil { sees(text) }
    var row: View = shown(text).last()
    while (row.findViewById<View>(id)?.isShown != true) row = row.parent as View
    row.findViewById<View>(id).performClick()
    return run(300)
}

fun Phone.dump() {
    roots().forEach { r -> r.all().filterIsInstance<TextView>().forEach { println("TV shown=${it.isShown} '${it.text}' ${it.javaClass.simpleName}") } }
    roots().forEach { r -> r.all().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { println("RV ${it.adapter?.itemCount} children=${it.childCount} w=${it.width} h=${it.height} shown=${it.isShown}") } }
}
