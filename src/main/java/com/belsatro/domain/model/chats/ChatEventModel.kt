/*
 * Describes one event in a chat involving a user, with a nullable last-message id, text and image
 * URI.
 */
package com.belsatro.domain.model.chats

data class ChatEventModel(
    val chatId: Int,
    val eventType: ChatEventType,
    val userUid: String,
    val userName: String,
    val userBlocked: Boolean,
    val lastMessageId: Int?,
    val lastMessage: String?,
    val lastMessageImageUri: String?,
)
