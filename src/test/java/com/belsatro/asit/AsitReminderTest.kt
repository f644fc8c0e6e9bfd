/*
 * Delivers a push message straight to NotificationsService and checks the notification it posts.
 * The notification's only action is fired, which should record the intake and clear the
 * notification. Its content intent is then started through Phone, which should land on the ASIT
 * tab with the day advanced from 1 to 2.
 */
package com.belsatro.asit

import android.app.NotificationManager
import android.content.Context
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.notifications.NotificationsService
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.medication.asit.ASITFragment
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = TALL)
class AsitReminderTest : AppTest() {

    @Test
    fun aPushedReminderTakesTheIntakeAndOpensTheAsitTab() {
        lateinit var id: String
        // The seed runs after sign-in and before launch, so the therapy is already on the server
        // when the tab loads.
        val phone = Phone().openAsitTab { id = therapy() }
        phone.runUntil { sees("1-й год терапии, день 1") }
        val app = RuntimeEnvironment.getApplication()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("screen", "asit").addData("title", "АСИТ").addData("text", "Пора принять препарат").addData("id", id)
            .build()
        // The therapy id travels in the "id" data field, together with the screen, title and text.
        Robolectric.buildService(NotificationsService::class.java).create().get().onMessageReceived(message)

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val reminder = manager.allNotifications.single()
        assertEquals("Пора принять препарат", shadowOf(reminder).contentText)

        // Sending the action's PendingIntent is expected to make canIntake false and then remove
        // the notification.
        reminder.actions.single().actionIntent.send()
        phone.runUntil { runBlocking { !asit.getTherapy(id).canIntake } }
        phone.runUntil { manager.allNotifications.isEmpty() }

        // The saved intent is started as the phone would start it, so HomeActivity is reached from
        // the notification itself.
        phone.start(shadowOf(reminder.contentIntent).savedIntent).isIn(HomeActivity::class.java)
        phone.runUntil { fragment(ASITFragment::class.java)?.isResumed == true && sees("1-й год терапии, день 2") }
    }
}
