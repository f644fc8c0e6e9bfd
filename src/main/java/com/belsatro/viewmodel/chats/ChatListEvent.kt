/*
 * Chat list events: two error kinds carrying exceptions, and opening a chat by id.
 */
package com.belsatro.viewmodel.chats

sealed class ChatListEvent {
    class ErrorLoading(val e: Exception) : ChatListEvent()
    class OtherError(val e: Exception) : ChatListEvent()

    class OpenChat(val id: Int) : ChatListEvent()
}
