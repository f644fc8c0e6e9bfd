/*
 * Summarises one chat with its unread count, joined and silent flags, and an optional last
 * message.
 */
package com.belsatro.domain.model.chats

data class ChatModel(
    val id: Int,
    val title: String,
    val icon: String?,
    val unreadCount: Int,
    val joined: Boolean,
    val silent: Boolean,
    val lastMessage: MessageModel?
)
