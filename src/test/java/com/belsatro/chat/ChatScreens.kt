package com.belsatro.chat

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.TestBackend
import com.belsatro.domain.repository.IChatsRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.chat.adapter.chat.ChatItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowDialog

/** Small helpers for the chat screens, as a user sees and taps them. */
internal val chats: IChatsRepository get() = KoinContextHandler.get().get()

/** A new account, signed in, started from the launcher and on Home. */
internal fun home(): Phone {
    TestBackend.server
    Accounts.signedIn()
    return Phone().launch().apply { isIn(HomeActivity::class.java); run(500) }
}

internal fun View.all(): Sequence<View> = sequenceOf(this) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

/** The texts shown under this view. */
internal fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

/** Taps the clickable view that holds [text] (a row, a button). */
internal fun View.tap(text: String) {
    var v: View = all().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

internal fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

@Suppress("UNCHECKED_CAST")
internal fun <T> RecyclerView.items(): List<T> = (adapter as AsyncListDifferDelegationAdapter<T>).items

internal fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

/** Chooses [title] in the open popup menu. */
internal fun chooseMenuItem(title: String) {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    val list = windows.reversed().firstNotNullOf { w -> w.all().filterIsInstance<ListView>().firstOrNull { it.adapter is MenuAdapter } }
    val adapter = list.adapter as MenuAdapter
    val item = (0 until adapter.count).map { adapter.getItem(it) }.first { it.title == title }
    adapter.adapterMenu.performItemAction(item, 0)
}

/** The row at [position], scrolled into view. */
internal fun Phone.row(rv: RecyclerView, position: Int): View {
    rv.scrollToPosition(position)
    runUntil { rv.findViewHolderForAdapterPosition(position) != null }
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The row of the message that was sent with [text], scrolled into view. */
internal fun Phone.row(rv: RecyclerView, text: String): View =
    row(rv, rv.items<ChatItem>().indexOfFirst { (it as? ChatItem.MessageItem)?.text == text })
