/*
 * Holds one page of messages, which may be null, plus tokens for this, the next and the previous
 * page.
 */
package com.belsatro.domain.model.chats

data class ChatPageModel(
    val messages: List<MessageModel>?,
    val thisPageToken: String,
    val nextPageToken: String,
    val prevPageToken: String,
)
