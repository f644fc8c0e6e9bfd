/*
 * Exposes chat operations to the domain layer by forwarding each call to the chat data source and,
 * where a result comes back, turning it into a domain model with toModel(). The repository holds
 * no state of its own, and no call depends on another having run first.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.ChatsDataSource
import com.belsatro.domain.model.chats.ChatEventModel
import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.model.chats.ChatPageModel
import com.belsatro.domain.model.chats.MessageModel
import com.belsatro.domain.repository.IChatsRepository
import kotlinx.coroutines.flow.Flow

class ChatsRepositoryImp(
    private val dataSource: ChatsDataSource
): IChatsRepository {

    override suspend fun getChatList(): List<ChatModel> =
        dataSource.getChats().toModel()

    override suspend fun getChatSettings(chatId: Int): ChatModel =
        dataSource.getChatSettings(chatId).toModel()

    /**
     * Null joined or silent values are passed on unchanged, so how they are treated is up to the
     * data source.
     */
    override suspend fun updateChatSettings(
        chatId: Int,
        joined: Boolean?,
        silent: Boolean?,
    ): ChatModel =
        dataSource.updateChatSettings(chatId, joined, silent).toModel()

    /**
     * A null pageSize or pageToken is forwarded as given.
     */
    override suspend fun getChatPage(
        chatId: Int,
        pageSize: Int?,
        pageToken: String?
    ): ChatPageModel =
        dataSource.getChatPage(chatId, pageSize, pageToken).toModel()

    /**
     * This is the only result here that skips toModel(): the data source's flow already emits
     * ChatEventModel values and is returned as is.
     */
    override suspend fun getChatEvents(): Flow<ChatEventModel> =
        dataSource.getChatEvents()

    override suspend fun sendMessage(
        chatId: Int,
        text: String,
        picturePath: String?,
    ): MessageModel =
        dataSource.sendMessage(chatId, text, picturePath).toModel()

    override suspend fun blockUser(
        messageId: Int,
        value: Boolean,
    ): MessageModel =
        dataSource.blockUser(messageId, value).toModel()

    /**
     * Any result the data source gives is dropped, and the caller gets Unit, as with readMessage
     * below.
     */
    override suspend fun reportUser(messageId: Int) {
        dataSource.reportUser(messageId)
    }

    override suspend fun markAsSpam(
        messageId: Int,
        value: Boolean,
    ): MessageModel =
        dataSource.markAsSpam(messageId, value).toModel()

    override suspend fun readMessage(messageId: Int) {
        dataSource.readMessage(messageId)
    }
}
