/*
 * Chat screen events: loading, paging, sending and other failures carry their exception, while
 * MessageSent and UserReported are bare signals.
 */
package com.belsatro.viewmodel.chats

sealed class ChatEvent {
    class ErrorLoading(val e: Exception) : ChatEvent()
    class ErrorLoadingPage(val e: Exception) : ChatEvent()
    class ErrorSendingMessage(val e: Exception) : ChatEvent()
    class OtherError(val e: Exception) : ChatEvent()
    object MessageSent : ChatEvent()
    object UserReported : ChatEvent()
    class OpenSettings(val muted: Boolean, val joined: Boolean): ChatEvent()
}
