/*
 * Suspend calls for the home screen: listing notifications and marking one read, the chat list,
 * and a chat event Flow from openChatEvents that is paired with closeChatEvents.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.chats.ChatEventModel
import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.model.notifications.NotificationModel
import kotlinx.coroutines.flow.Flow

interface IHomeRepository {
    suspend fun openChatEvents(): Flow<ChatEventModel>

    suspend fun readNotification(id: String)

    suspend fun getNotifications(): List<NotificationModel>

    suspend fun getChatList(): List<ChatModel>

    suspend fun closeChatEvents()
}
