package com.belsatro.profile

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.profile.ProfileRootFragment
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps on the profile screens, as a user takes them. */

val koin get() = KoinContextHandler.get()

fun Phone.openProfile(): ProfileRootFragment {
    isIn(HomeActivity::class.java)
    tap(view<ViewGroup>(R.id.bottomMenu).getChildAt(3).findViewById(R.id.menuItemRoot))
    return shows(ProfileRootFragment::class.java)
}

/** A click; single-click listeners take one click in 500 ms, so the phone waits past that. */
fun Phone.tap(view: View): Phone {
    view.performClick()
    return run(600)
}

fun Phone.text(id: Int): String = view<TextView>(id).text.toString()

/** The anamnesis list's row of the section or field named [name], scrolled into view. */
fun Phone.row(name: String): View {
    val list = view<RecyclerView>(R.id.rvAnamnesis)
    @Suppress("UNCHECKED_CAST")
    val items = (list.adapter as AsyncListDifferDelegationAdapter<AnamnesisItem>).items.orEmpty()
    val position = items.indexOfFirst { it.name == name }
    check(position >= 0) { "no row $name among ${items.map { it.name }}" }
    list.scrollToPosition(position)
    run(100)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun Phone.field(name: String): EditText = row(name).findViewById(R.id.edtDiarySingleItemView)

fun Phone.enter(name: String, text: String): Phone {
    field(name).setText(text)
    return run(100)
}

/** The dialog fragment shown under [tag] by the visible fragment. */
fun Phone.dialog(tag: String): Dialog {
    runUntil { visibleFragment?.childFragmentManager?.findFragmentByTag(tag) is DialogFragment }
    return (visibleFragment!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
}

/** Taps the option with [text] in a choice dialog's list. */
fun Phone.choose(dialog: Dialog, text: String): Phone {
    val list = dialog.findViewById<RecyclerView>(R.id.rvItems)
    val option = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvItem).text == text }
    return tap(option)
}

/** The next activity the app asks to start, left for the test (Phone.run would take it). */
fun Phone.nextStarted(timeoutMs: Long = 5000): Intent {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(activity).peekNextStartedActivity()?.let { return it }
        check(System.currentTimeMillis() < end) { "nothing started on ${describe()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** The anamnesis as the stand-in holds it, by field name (subfields included): value and selected ids. */
fun storedAnamnesis(): Map<String, Pair<String, List<String>>> {
    val token = koin.get<ISecurityProvider>().getUserToken()!!
    val request = Request.Builder().url(TestBackend.server.baseUrl + "/users/v1/users/anamnesis")
        .header("X-API-Key", token).build()
    val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    fun fields(o: JsonObject, key: String) = o.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()
    return fields(JsonParser.parseString(body).asJsonObject, "sections")
        .flatMap { fields(it, "fields") }.flatMap { listOf(it) + fields(it, "subfields") }
        .associate { f ->
            f["name"].asString to (f["value"].asString to
                fields(f, "values").filter { it["isSelected"].asBoolean }.map { it["id"].asString })
        }
}
