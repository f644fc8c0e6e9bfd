/*
 * Drives Home's bottom menu through its four tabs by clicking each item's card and letting the
 * looper run. The selected tab is read from whichever card is drawn in the brand colour. The test
 * then opens the first chat listed on Main. The menu must move to the Chats tab and the header
 * must show that chat's title. Back must then return to the Chats list rather than Main.
 */
package com.belsatro.shell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.ui.home.chat.ChatFragment
import com.belsatro.ui.home.chat.ChatsRootFragment
import com.belsatro.ui.home.main.MainRootFragment
import com.belsatro.ui.home.notification.NotificationRootFragment
import com.belsatro.ui.home.profile.ProfileRootFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Issue 9 / job 8's navigation: the bottom menu switches Home's tabs; a chat tapped on Main opens in Chats. */
class HomeTabsTest : ShellTest() {

    /**
     * Each child of bottomMenu is one item; its menuItemRoot card takes the click and also carries
     * the selection colour.
     */
    private fun Phone.menuItem(index: Int): CardView =
        view<ViewGroup>(R.id.bottomMenu).getChildAt(index).findViewById(R.id.menuItemRoot)

    private fun Phone.tab(index: Int): Phone {
        menuItem(index).performClick()
        return run()
    }

    /** The index of the menu item drawn as selected. */
    private fun Phone.selectedTab(): Int = (0..3).single {
        // single fails the test when no card, or more than one, has the brand colour, so this also
        // checks that exactly one item is marked.
        menuItem(it).cardBackgroundColor.defaultColor == ContextCompat.getColor(activity, R.color.brandBlue)
    }

    @Test
    fun bottomMenuSwitchesTabsAndAChatFromMainOpensInChats() {
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.shows(MainRootFragment::class.java)
        assertEquals(0, phone.selectedTab())
        phone.tab(1).shows(ChatsRootFragment::class.java)
        phone.tab(2).shows(NotificationRootFragment::class.java)
        phone.tab(3).shows(ProfileRootFragment::class.java)
        assertEquals(3, phone.selectedTab())
        phone.tab(0).shows(MainRootFragment::class.java)

        val chats = phone.view<RecyclerView>(R.id.rvChats)
        // The list fills only after the chats load, so the first row is waited for rather than
        // read at once.
        phone.runUntil { chats.findViewHolderForAdapterPosition(0) != null }
        val row = chats.findViewHolderForAdapterPosition(0)!!.itemView
        val title = row.findViewById<TextView>(R.id.tvTitle).text.toString()
        row.findViewById<View>(R.id.cardChat).performClick()

        phone.shows(ChatFragment::class.java)
        assertEquals(1, phone.selectedTab())
        phone.runUntil { view<TextView>(R.id.txtCommonHeader).text.toString() == title }
        // Back goes to the Chats tab's list, not to Main
        phone.activity.onBackPressed()
        phone.shows(ChatsRootFragment::class.java)
    }
}
