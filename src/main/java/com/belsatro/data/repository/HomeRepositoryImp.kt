/*
 * Passes home-screen requests straight to HomeDataSource, converting chat and notification results
 * with toModel and holding no state of its own. Chat events come as a Flow from openChatEvents,
 * and closing them is a separate call to the data source.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.HomeDataSource
import com.belsatro.domain.model.chats.ChatEventModel
import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.domain.model.notifications.NotificationModel
import com.belsatro.domain.repository.IHomeRepository
import kotlinx.coroutines.flow.Flow

class HomeRepositoryImp(
    private val dataSource: HomeDataSource
) : IHomeRepository {

    override suspend fun getChatList(): List<ChatModel> {
        return dataSource.getChats().toModel()
    }

    override suspend fun getNotifications(): List<NotificationModel> {
        return dataSource.getNotifications().toModel()
    }

    override suspend fun readNotification(id: String) {
        dataSource.readNotification(id)
    }

    /**
     * The Flow is returned as given, with no mapping.
     */
    override suspend fun openChatEvents(): Flow<ChatEventModel> {
        return dataSource.getChatEvents()
    }

    override suspend fun closeChatEvents() {
        dataSource.closeChatEvents()
    }

}
