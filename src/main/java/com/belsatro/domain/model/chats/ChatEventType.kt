/*
 * Lists the three kinds of event a ChatEventModel can carry.
 */
package com.belsatro.domain.model.chats

enum class ChatEventType {
    CHAT_EVENT_TYPE_NEW_MESSAGES,
    CHAT_EVENT_TYPE_USER_JOINED,
    CHAT_EVENT_TYPE_USER_LEFT,
}
