/*
 * Holds one chat message with its author, nullable text and picture URL, a date with a dateInUTC
 * flag, and spam and blocked flags.
 */
package com.belsatro.domain.model.chats

import java.util.Date

data class MessageModel(
    val id: Int,
    val text: String?,
    val date: Date,
    val dateInUTC: Boolean,
    val authorId: String,
    val authorName: String,
    val spam: Boolean,
    val userBlocked: Boolean,
    val pictureUrl: String?
)
