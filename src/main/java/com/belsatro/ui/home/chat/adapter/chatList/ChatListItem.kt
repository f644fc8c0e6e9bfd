/*
 * Rows of the chat list; every kind exposes an id, so the diff callback can match rows by id
 * whatever their kind.
 */
package com.belsatro.ui.home.chat.adapter.chatList

import com.belsatro.domain.model.chats.MessageModel

sealed class ChatListItem {
    abstract val id: Int

    data class ChatItem(
        override val id: Int,
        val photoUrl: String?,
        val title: String,
        val lastMessage: MessageModel?,
        val unreadCount: Int,
        val joined: Boolean,
        val silent: Boolean
    ) : ChatListItem()
}
