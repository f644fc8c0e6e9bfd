/*
 * Builds the chat list view state from domain chat models and a loading flag, copying each model's
 * fields one to one into a list item.
 */
package com.belsatro.viewmodel.chats

import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.ui.home.chat.adapter.chatList.ChatListItem

data class ChatListViewState(
    val items: List<ChatListItem>?,
    val loading: Boolean
) {
    companion object {
        fun create(chats: List<ChatModel>?, loading: Boolean): ChatListViewState {
            // A null chat list stays null instead of becoming empty, which keeps "not loaded yet"
            // apart from "no chats".
            val list = chats?.map {
                ChatListItem.ChatItem(
                    id = it.id,
                    photoUrl = it.icon,
                    title = it.title,
                    lastMessage = it.lastMessage,
                    unreadCount = it.unreadCount,
                    joined = it.joined,
                    silent = it.silent
                )
            }

            return ChatListViewState(items = list, loading = loading)
        }
    }
}
