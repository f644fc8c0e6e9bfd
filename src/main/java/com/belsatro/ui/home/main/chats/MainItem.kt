/*
 * Sealed row types of the main chats list; every row carries a string id.
 */
package com.belsatro.ui.home.main.chats

import com.belsatro.domain.model.chats.MessageModel

sealed class MainItem {
    abstract val id: String

    data class ChatItem(
        override val id: String,
        val title: String,
        val lastMessage: MessageModel?
    ) : MainItem()
}
