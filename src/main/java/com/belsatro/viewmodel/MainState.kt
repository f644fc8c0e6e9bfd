/*
 * create turns each chat into a list row keyed by its id as text. A null chat list gives no rows,
 * so a loading state can be shown before any chats arrive.
 */
package com.belsatro.viewmodel

import com.belsatro.domain.model.chats.ChatModel
import com.belsatro.ui.home.main.chats.MainItem

data class MainState(
    val items: List<MainItem>,
    val loading: Boolean
) {
    companion object {
        fun create(chats: List<ChatModel>?, loading: Boolean): MainState {
            val list = chats?.map {
                MainItem.ChatItem(
                    id = it.id.toString(),
                    title = it.title,
                    lastMessage = it.lastMessage
                )
            } ?: listOf()

            return MainState(items = list, loading = loading)
        }
    }
}
