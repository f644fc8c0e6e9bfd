package com.belsatro.data.entity.chats.response

import com.belsatro.domain.model.chats.ChatModel

class ChatResponse(
    val id: Int,
    val title: String,
    val avatar: String?,
    val unreadMessages: Int,
    val joined: Boolean,
    val silent: Boolean,
    val lastMessage: ChatMessageResponse?
) {

    /**
     * A null lastMessage stays null; otherwise it is mapped through ChatMessageResponse, so its
     * date is flagged as UTC.
     */
    fun toModel() =
        ChatModel(
            id = id,
            title = title,
            icon = avatar,
            unreadCount = unreadMessages,
            joined = joined,
            silent = silent,
            lastMessage = lastMessage?.toModel()
        )
}
