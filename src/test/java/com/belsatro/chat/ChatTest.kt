/*
 * Drives the app's chat screens in Robolectric through a simulated phone, and checks each UI
 * action against chat data read back from the repository or posted through TestBackend. Private
 * Phone helpers open a chat from the Main list, join it and switch to the chats tab. Every test
 * starts from home() and waits with runUntil or run for asynchronous loading before it asserts.
 * Server state is read with runBlocking calls on chats, so each assertion compares what the screen
 * shows with what was stored. Some tests set the user token to "expired" to force a refusal, then
 * restore the saved token before retrying.
 */
package com.belsatro.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.repository.IHomeRepository
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.ui.home.chat.ChatFragment
import com.belsatro.ui.home.chat.ChatsRootFragment
import com.belsatro.ui.home.chat.adapter.chat.ChatItem
import com.belsatro.ui.home.chat.dialog.PicturePreviewDialog
import com.belsatro.ui.home.chat.dialog.SettingsDialog
import com.belsatro.ui.home.main.MainRootFragment
import com.belsatro.viewmodel.chats.ChatViewModel
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Pins screen size and density for every test in this class, so the RecyclerView rows that get
 * bound and scrolled are laid out the same way on each run.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatTest : AppTest() {
    /**
     * Texts the tests match exactly: pollen is the title of chat 1 and asit the title of chat 2,
     * and olga, dmitry and allergist are messages that chat 1 already holds.
     */
    private val pollen = "Сезон цветения"
    private val asit = "АСИТ: вопросы и ответы"
    private val olga = "Сегодня берёза пылит очень сильно"
    private val dmitry = "Да, с утра глаза слезятся"
    private val allergist = "В сухую ветреную погоду закрывайте окна и промывайте нос после прогулки"

    /**
     * Resolves string resources through the phone's activity, so expected texts follow the app's
     * own resources rather than literals.
     */
    private fun Phone.string(id: Int) = activity.getString(id)

    /**
     * Waits until the Main tab's chat list has bound a row titled [title], because the list loads
     * asynchronously and an earlier tap would find no row. It then taps that row and returns the
     * ChatFragment that is shown.
     */
    private fun Phone.openChat(title: String): ChatFragment {
        val main = shows(MainRootFragment::class.java)
        runUntil { title in main.list(R.id.rvChats).texts() }
        main.list(R.id.rvChats).tap(title)
        return shows(ChatFragment::class.java)
    }

    /**
     * Clicks join only once the button is visible. Success is judged by the message input layout
     * appearing, which the send tests need before they type.
     */
    private fun Phone.join(chat: ChatFragment) {
        val join = chat.requireView().findViewById<View>(R.id.btnJoin)
        runUntil { join.isShown }
        join.performClick()
        runUntil { chat.requireView().findViewById<View>(R.id.inputLayout).isShown }
    }

    private fun Phone.chatsTab(): ChatsRootFragment {
        // The second child of the bottom menu is the chats tab. The click goes to the first view
        // in that subtree that has a click listener, not to the child itself.
        view<ViewGroup>(R.id.bottomMenu).getChildAt(1).all().first { it.hasOnClickListeners() }.performClick()
        return shows(ChatsRootFragment::class.java)
    }

    /**
     * Keeps only the texts of ChatItem.MessageItem entries, so other item types, including the
     * user's own UserMessageItem, are left out.
     */
    private fun RecyclerView.messageTexts() = items<ChatItem>().mapNotNull { (it as? ChatItem.MessageItem)?.text }

    /**
     * Reads chat [chatId]'s messages straight from the repository and blocks the test thread
     * meanwhile. The !! fails the test when the result has no message list.
     */
    private fun messages(chatId: Int) = runBlocking { chats.getChatPage(chatId, 100, null) }.messages!!

    @Test
    fun mainListsTheChatsAndATappedChatOpensWithItsMessagesMarkedRead() { // jobs 8, 34
        // Chat 1 starts with unread messages, so the final wait proves that opening the chat
        // cleared its count, not that the count was already zero.
        val phone = home()
        assertTrue(runBlocking { chats.getChatList() }.first { it.id == 1 }.unreadCount > 0)
        val main = phone.shows(MainRootFragment::class.java)
        phone.runUntil { main.list(R.id.rvChats).texts().containsAll(listOf(pollen, asit, "Пищевая аллергия")) }

        val chat = phone.openChat(pollen)
        val rv = chat.list(R.id.rvMessages)
        phone.runUntil { rv.messageTexts().containsAll(listOf(olga, dmitry, allergist)) }
        // Each expected message must appear in its own row's tvText, not only in the adapter data,
        // so view binding is covered too.
        listOf(olga, dmitry, allergist).forEach { assertEquals(it, phone.row(rv, it).findViewById<TextView>(R.id.tvText).text.toString()) }
        assertTrue(pollen in chat.requireView().findViewById<View>(R.id.header).texts())
        // Marking messages read finishes after the chat opens, so the repository is polled instead
        // of being checked once.
        phone.runUntil { runBlocking { chats.getChatList() }.first { it.id == 1 }.unreadCount == 0 }
    }

    @Test
    fun shareSendsTheAppTextToTheShareSheet() { // job 9
        val phone = home()
        // The share button starts a chooser wrapping ACTION_SEND. The shadow activity records it
        // instead of launching it, and nextStartedActivity returns it.
        phone.view<View>(R.id.btnSafeBelsatro).performClick()
        val chooser = shadowOf(phone.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(phone.string(R.string.share_app_text), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun serverNotificationsShowAsDialogsAndReadingOneMarksItRead() { // job 44
        val phone = home()
        // Two server notifications show as separate dialogs. The test waits for both before it
        // picks the welcome dialog by its text.
        phone.runUntil { dialogs().size == 2 }
        val welcome = dialogs().single { "Добро пожаловать!" in it.window!!.decorView.texts() }
        assertTrue(dialogs().any { "Начался сезон пыления" in it.window!!.decorView.texts() })

        // Confirming the welcome dialog marks it read. Afterwards the repository returns only the
        // notification with id pollen-season, and exactly one dialog is left.
        welcome.window!!.decorView.tap(phone.string(R.string.common_dialog_button_ok))
        val home = KoinContextHandler.get().get<IHomeRepository>()
        phone.runUntil { runBlocking { home.getNotifications() }.map { it.id } == listOf("pollen-season") }
        assertEquals(1, dialogs().size)
    }

    @Test
    fun theChatListReloadsWhenTheSocketBringsANewMessage() { // job 33
        val phone = home()
        val list = phone.chatsTab()
        phone.runUntil { asit in list.list(R.id.rvChats).texts() }
        phone.run(1000) // the socket opens
        // nanoTime makes the text unique, so the wait below cannot be satisfied by an older
        // message with the same text.
        val text = "Кто-нибудь пробовал новые капли? ${System.nanoTime()}"
        // Posts in chat 2 as another member, directly on the backend. The list row must update to
        // the sender-prefixed preview with no user action.
        TestBackend.server.postMessage(2, "member-olga", text)
        phone.runUntil { "Ольга: $text" in list.list(R.id.rvChats).texts() }
    }

    @Test
    fun aJoinedUserSendsTextAndAPictureThatOpensFullScreenAndBlankTextSendsNothing() { // jobs 34, 36; rule: blank send
        // Whitespace-only text must not be sent. Then a text and a picture are sent and stored,
        // and tapping the picture opens a full-screen preview.
        val phone = home()
        val chat = phone.openChat(asit)
        phone.join(chat)
        assertTrue(runBlocking { chats.getChatSettings(2) }.joined)
        val root = chat.requireView()
        val input = root.findViewById<EditText>(R.id.etMessage)
        val rv = chat.list(R.id.rvMessages)

        // The newest stored id is compared before and after the blank send. run(500) gives any
        // send time to reach the server before the comparison.
        val before = messages(2).last().id
        input.setText("   ")
        root.findViewById<View>(R.id.ivSend).performClick()
        phone.run(500)
        assertEquals(before, messages(2).last().id)

        val text = "Спасибо за ответ ${System.nanoTime()}"
        input.setText(text)
        root.findViewById<View>(R.id.ivSend).performClick()
        // Row 0 holds the newest message, so the sent text must appear there, and its item must be
        // a UserMessageItem, the type used for the user's own messages.
        phone.runUntil { text in phone.row(rv, 0).texts() }
        assertTrue("own message shown as own: ${rv.items<ChatItem>().first()}", rv.items<ChatItem>().first() is ChatItem.UserMessageItem)
        assertEquals(text, messages(2).last().text)
        // A successful send clears the input field.
        assertEquals("", input.text.toString())

        // The picture button starts an activity for result. The test serves a 64×64 PNG under a
        // content Uri from the shadow ContentResolver and returns that Uri as RESULT_OK, as a
        // gallery would.
        root.findViewById<View>(R.id.ivAddPicture).performClick()
        val pick = shadowOf(phone.activity).nextStartedActivityForResult
        val picture = Uri.parse("content://com.belsatro.test.gallery/pictures/7")
        shadowOf(phone.activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png()))
        shadowOf(phone.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The picture input layout appearing shows that the picked image was read and is ready to
        // send.
        phone.runUntil { root.findViewById<View>(R.id.layoutPictureInput).isShown }
        root.findViewById<View>(R.id.ivSend).performClick()
        phone.runUntil { (rv.items<ChatItem>().first() as? ChatItem.UserMessageItem)?.picture != null }
        // A picture-only message is stored with a picture URL and no text, and the list then holds
        // exactly two of the user's own messages.
        val stored = messages(2).last()
        assertNotNull(stored.pictureUrl)
        assertNull(stored.text)
        assertEquals(2, rv.items<ChatItem>().count { it is ChatItem.UserMessageItem })

        // Drains the main looper so row 0 is laid out before its view holder is looked up; the !!
        // fails if it is absent.
        phone.run()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivPicture).performClick()
        phone.run()
        // The preview is a dialog fragment in the chat's child fragment manager. It must carry the
        // same picture URL the server stored, and be showing.
        val preview = chat.childFragmentManager.fragments.filterIsInstance<PicturePreviewDialog>().single()
        assertEquals(stored.pictureUrl, preview.picture)
        assertTrue(preview.dialog!!.isShowing)
    }

    @Test
    fun olderPagesLoadAtTheTopAndPagingStopsAtTheLastPage() { // job 34; rule: paging stops
        val phone = home()
        // Posts 25 more messages in chat 2 so its history spans several pages. The total is read
        // after posting, so it counts them all.
        repeat(25) { TestBackend.server.postMessage(2, "member-dmitry", "Сообщение $it") }
        val total = messages(2).size
        val chat = phone.openChat(asit)
        val rv = chat.list(R.id.rvMessages)
        // Ids of message rows only, both others' and the user's own, so other item types do not
        // change the counts.
        fun ids() = rv.items<ChatItem>().filter { it is ChatItem.MessageItem || it is ChatItem.UserMessageItem }.map { it.id }
        phone.runUntil { ids().isNotEmpty() }
        phone.run(1000)
        // At the newest messages only the first page of 20 is loaded, and waiting 1000 ms must not
        // pull in older pages on its own.
        assertEquals("at the newest messages nothing older loads", 20, ids().size)

        // Three large upward scrolls, with 700 ms after each, let older pages load. In the end
        // every message is shown and no id repeats, so paging stopped at the last page without
        // loading it twice.
        repeat(3) {
            rv.scrollBy(0, -10 * rv.height) // a swipe down, to the oldest messages at the top
            phone.run(700)
        }
        assertEquals(total, ids().size)
        assertEquals(ids().distinct(), ids())
    }

    @Test
    fun theSettingsDialogMutesUnmutesAndLeaves() { // job 35
        val phone = home()
        val chat = phone.openChat(pollen)
        phone.join(chat)
        // Lets pending work settle for a second, opens settings from the header's right card, and
        // returns the view of the SettingsDialog that is showing. The isShowing filter tells it
        // apart from any earlier instance still held by the fragment manager.
        fun settings(): View {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            chat.requireView().findViewById<View>(R.id.cardHeaderRight).performClick()
            phone.run()
            return chat.childFragmentManager.fragments.filterIsInstance<SettingsDialog>().single { it.dialog?.isShowing == true }.requireView()
        }
        // Mute state is checked in two places: on the server through getChatSettings(1), and in
        // the ChatViewModel state the screen reads. Each wait ends only when both agree.
        fun server() = runBlocking { chats.getChatSettings(1) }
        fun inApp() = ViewModelProvider(chat).get(ChatViewModel::class.java).state.value?.chatSettings?.silent

        settings().findViewById<CompoundButton>(R.id.switchMuted).performClick()
        phone.runUntil { server().silent && inApp() == true }
        // The dialog is opened anew, so its switch must show the saved muted state before it is
        // toggled back off.
        settings().findViewById<CompoundButton>(R.id.switchMuted).let {
            assertTrue(it.isChecked)
            it.performClick()
        }
        phone.runUntil { !server().silent && inApp() == false }
        // Leaving clears joined on the server. The screen then offers the join button again and
        // hides the input.
        settings().findViewById<View>(R.id.btnLeave).performClick()
        phone.runUntil { !server().joined }
        phone.runUntil { chat.requireView().findViewById<View>(R.id.btnJoin).isShown }
        assertFalse(chat.requireView().findViewById<View>(R.id.inputLayout).isShown)
    }

    @Test
    fun spamBlockAndReportOnAMessageShowInTheChatAndReachTheServer() { // job 36
        val phone = home()
        val chat = phone.openChat(pollen)
        val rv = chat.list(R.id.rvMessages)
        phone.runUntil { rv.messageTexts().containsAll(listOf(olga, dmitry, allergist)) }
        val spam = phone.string(R.string.chat_spam_message)
        val blocked = phone.string(R.string.chat_blocked_user_message)
        // Taps a message card to open its menu, picks [action] by its title, then waits for the
        // row to show [shows]. That is the placeholder string after marking spam or blocking, and
        // the original text after undoing.
        fun choose(message: String, action: String, shows: String) {
            phone.row(rv, message).findViewById<View>(R.id.cardMessage).performClick()
            phone.run()
            chooseMenuItem(action)
            phone.runUntil { phone.row(rv, message).texts().contains(shows) }
        }
        // Finds a message on the server by its text, taking the first one that matches exactly.
        fun onServer(text: String) = messages(1).first { it.text == text }

        choose(olga, "Пометить как спам", spam)
        assertTrue(onServer(olga).spam)
        choose(olga, "Это не спам", olga)
        assertFalse(onServer(olga).spam)
        choose(dmitry, "Заблокировать автора", blocked)
        assertTrue(onServer(dmitry).userBlocked)
        choose(dmitry, "Разблокировать автора", dmitry)
        assertFalse(onServer(dmitry).userBlocked)

        // Reporting does not change the row; it is confirmed only by a toast with the reported
        // string.
        phone.row(rv, allergist).findViewById<View>(R.id.cardMessage).performClick()
        phone.run()
        chooseMenuItem("Пожаловаться")
        phone.runUntil { ShadowToast.getTextOfLatestToast() == phone.string(R.string.chat_user_reported) }
    }

    @Test
    fun aChatThatFailsToLoadOffersRetry() { // rule: load error offers Retry
        val phone = home()
        val list = phone.chatsTab()
        phone.runUntil { pollen in list.list(R.id.rvChats).texts() }
        // The valid token is saved and then replaced with "expired", so opening the chat is
        // refused and an error dialog with the repeat button appears.
        val security = KoinContextHandler.get().get<ISecurityProvider>()
        val token = security.getUserToken()!!
        security.setUserToken("expired")
        list.list(R.id.rvChats).tap(pollen)
        val chat = phone.shows(ChatFragment::class.java)
        val retry = phone.string(R.string.common_dialog_button_repeat)
        phone.runUntil { dialogs().any { retry in it.window!!.decorView.texts() } }

        // The token is restored before Retry is tapped, so the reload succeeds and the chat's
        // messages show.
        security.setUserToken(token)
        dialogs().single { retry in it.window!!.decorView.texts() }.window!!.decorView.tap(retry)
        phone.runUntil { allergist in chat.list(R.id.rvMessages).messageTexts() }
    }

    @Test
    fun aChatOpenedAfterTheEventSocketFailedStillGetsNewMessages() { // jobs 33, 34: the socket's error path
        // With the token expired as the chats tab opens, both its list load and its event socket
        // are refused. After the token is restored the test opens chat 2 from Main, and a message
        // posted on the backend must still reach its first row.
        val phone = home()
        val security = KoinContextHandler.get().get<ISecurityProvider>()
        val token = security.getUserToken()!!
        security.setUserToken("expired")
        phone.chatsTab()
        phone.runUntil { dialogs().any { phone.string(R.string.common_dialog_title_error) in it.window!!.decorView.texts() } }
        phone.run(1000) // the list and the event socket are both refused
        security.setUserToken(token)

        // The first child of the bottom menu is the Main tab, clicked through its first clickable
        // descendant, as in chatsTab.
        phone.view<ViewGroup>(R.id.bottomMenu).getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
        val chat = phone.openChat(asit)
        val rv = chat.list(R.id.rvMessages)
        phone.runUntil { rv.items<ChatItem>().isNotEmpty() }
        phone.run(1000)
        val text = "Капли помогают ${System.nanoTime()}"
        TestBackend.server.postMessage(2, "member-olga", text)
        phone.runUntil { text in phone.row(rv, 0).texts() }
    }

    /**
     * Encodes a blank 64×64 RGB image as PNG bytes for the shadow ContentResolver to serve.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()
}
