/*
 * Serves the home screen with the chat list, notifications and the chat event stream, passing each
 * call to ClientApi or ChatEventsProvider. Unlike ChatsDataSource, it can also close the event
 * stream through closeChatEvents.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.core.network.web_socket.ChatEventsProvider
import com.belsatro.data.entity.chats.response.ChatsResponse
import com.belsatro.data.entity.notifications.NotificationsResponse
import com.belsatro.domain.model.chats.ChatEventModel
import kotlinx.coroutines.flow.Flow

class HomeDataSource constructor(
    private val api: ClientApi,
    private val chatEventsProvider: ChatEventsProvider,
) {

    suspend fun getChats(): ChatsResponse {
        return api.getChats()
    }

    suspend fun getNotifications(): NotificationsResponse {
        return api.getNotifications()
    }

    /**
     * Notification ids are strings, unlike the Int ids used for chats and messages.
     */
    suspend fun readNotification(id: String) {
        api.readNotification(id)
    }

    fun getChatEvents(): Flow<ChatEventModel> {
        return chatEventsProvider.getChatEvents()
    }

    fun closeChatEvents() {
        chatEventsProvider.closeChatEvents()
    }
}
