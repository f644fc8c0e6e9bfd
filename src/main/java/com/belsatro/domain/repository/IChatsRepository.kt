/*
 * Suspend calls for chats: listing chats, paging one chat's messages, a Flow of chat events,
 * reading and changing per-chat settings, and actions on single messages, including sending text
 * with an optional picture path.
 */
package com.belsatro.domain.repository

import com.belsatro.domain.model.chats.ChatEventModel
import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.model.chats.ChatPageModel
import com.belsatro.domain.model.chats.MessageModel
import kotlinx.coroutines.flow.Flow

interface IChatsRepository {

    suspend fun getChatList(): List<ChatModel>

    /**
     * Both paging arguments are nullable, so a caller may omit either.
     */
    suspend fun getChatPage(chatId: Int, pageSize: Int?, pageToken: String?): ChatPageModel

    suspend fun getChatEvents(): Flow<ChatEventModel>

    suspend fun updateChatSettings(chatId: Int, joined: Boolean?, silent: Boolean?): ChatModel

    suspend fun getChatSettings(chatId: Int): ChatModel

    suspend fun readMessage(messageId: Int)

    suspend fun reportUser(messageId: Int)

    /**
     * blockUser and markAsSpam take a Boolean, so one call can set or clear the flag, and each
     * returns a MessageModel.
     */
    suspend fun blockUser(messageId: Int, value: Boolean): MessageModel

    suspend fun markAsSpam(messageId: Int, value: Boolean): MessageModel

    suspend fun sendMessage(chatId: Int, text: String, picturePath: String?): MessageModel
}
