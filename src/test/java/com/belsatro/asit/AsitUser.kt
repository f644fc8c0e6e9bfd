/** What the ASIT tests do as a user: reach the ASIT tab, find and tap what is shown, in the screen or a dialog. */
package com.belsatro.asit

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.domain.model.asit.NotificationScheduleModel
import com.belsatro.domain.repository.IASITRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.medication.MedicationFragment
import com.belsatro.ui.home.main.medication.asit.ASITFragment
import com.belsatro.ui.view.diary.ViewDiarySinglePickable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.R as MR
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowDialog

/** A tall phone, so that every row of a list is laid out. */
const val TALL = "w400dp-h1200dp"

/** The app's ASIT repository: how the tests read what the stand-in stored. */
val asit: IASITRepository get() = KoinContextHandler.get().get()

/** A saved therapy of the signed-in user, made as the add screen makes it, with a daily [reminder] (HH:mm) if given; returns its id. */
fun therapy(medicationId: String = "med-grass", year: Int = 1, day: Int = 1, reminder: String? = null): String = runBlocking {
    asit.addTherapy(medicationId, year, day)
        .let { t -> reminder?.let { t.copy(notificationSchedule = NotificationScheduleModel(NotificationPeriod.ASIT_THERAPY_NOTIFICATION_PERIOD_DAY, it)) } ?: t }
        .also { asit.saveNewTherapy(it, reminder != null) }.id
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

/** Taps the shown form field whose hint (its label) is [hint]. */
fun Phone.tapField(hint: String): Phone {
    runUntil { roots().any { r -> r.all().any { it is ViewDiarySinglePickable && it.isShown && it.hint == hint } } }
    roots().flatMap { it.all().filterIsInstance<ViewDiarySinglePickable>().filter { v -> v.isShown && v.hint == hint }.toList() }
        .last().inputField.performClick()
    return run(300)
}

/** The view with [id] in the dialog opened last. */
fun <T : View> Phone.inDialog(id: Int): T {
    runUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(id) != null }
    return ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(id)
}

/** In the open time picker: keyboard input, [hour] and [minute] typed, OK. */
fun Phone.pickTime(hour: Int, minute: Int): Phone {
    inDialog<View>(MR.id.material_timepicker_mode_button).performClick()
    run(300)
    inDialog<View>(MR.id.material_hour_text_input).findViewById<EditText>(MR.id.material_timepicker_edit_text).setText("$hour")
    inDialog<View>(MR.id.material_minute_text_input).findViewById<EditText>(MR.id.material_timepicker_edit_text).setText("$minute")
    inDialog<View>(MR.id.material_timepicker_ok_button).performClick()
    return run(300)
}
