/*
 * Handles Firebase messaging. New tokens are saved through the repository, and incoming data
 * messages are shown only while a user token is stored. The screen field picks the channel and the
 * notification.
 */
package com.belsatro.notifications

import androidx.core.app.NotificationManagerCompat
import com.belsatro.domain.repository.INotificationTokenRepository
import com.belsatro.domain.security.ISecurityProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class NotificationsService : FirebaseMessagingService(), KoinComponent {

    companion object {
        /**
         * Keys read from the message's data map, not from its notification payload.
         */
        const val SCREEN_KEY = "screen"
        const val TITLE_KEY = "title"
        const val BODY_KEY = "text"
        const val ITEM_ID_KEY = "id"

        const val SCREEN_ASIT_VALUE = "asit"
    }


    private val notificationRepository: INotificationTokenRepository by inject()

    private val securityProvider: ISecurityProvider by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Timber.d("Notification token received")

        // Saving runs off the main thread in a scope not tied to the service, so it may outlive
        // the service.
        GlobalScope.launch(Dispatchers.IO) {
            notificationRepository.saveNotificationToken(token)
        }
    }


    override fun onMessageReceived(message: RemoteMessage) {
        //Если пользователь не аутентифицирован - игнорировать уведомление
        if (securityProvider.hasUserToken())
            showNotification(message)
    }

    private fun showNotification(message: RemoteMessage) {
        // Any screen value other than asit, including a missing one, maps to OTHER, which shows
        // nothing.
        val type = if (message.data[SCREEN_KEY] == SCREEN_ASIT_VALUE) NotificationType.ASIT else NotificationType.OTHER
        val title = message.data[TITLE_KEY]
        val body = message.data[BODY_KEY]
        val itemId = message.data[ITEM_ID_KEY]

        val channel = NotificationsChannelProvider.getNotificationChannel(this, type)
        val notification = NotificationsProvider.getNotification(
            this,
            channel.id,
            type,
            title,
            body,
            itemId
        ) ?: return

        val notificationManager = NotificationManagerCompat.from(this)
        // Messages with the same item id replace each other. A null item id hashes to 0, so all
        // such messages share one slot.
        notificationManager.notify(itemId.hashCode(), notification)
    }

}
