/*
 * Row models for one conversation: date separators, messages from others with author and
 * moderation flags, the user's own messages, and a loading row.
 */
package com.belsatro.ui.home.chat.adapter.chat

sealed class ChatItem {
    /**
     * Every row type carries an id.
     */
    abstract val id: String

    data class DateItem(
        override val id: String,
        val date: String
    ) : ChatItem()

    data class MessageItem(
        override val id: String,
        val text: String?,
        val time: String,
        val date: String,
        val authorId: String,
        val authorName: String,
        val spam: Boolean,
        val userBlocked: Boolean,
        val picture: String?
    ) : ChatItem()

    data class UserMessageItem(
        override val id: String,
        val text: String?,
        val time: String,
        val date: String,
        val picture: String?
    ) : ChatItem()

    data class LoaderItem(
        override val id: String
    ) : ChatItem()
}
