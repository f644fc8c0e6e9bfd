package com.belsatro.data.entity.chats.response

import com.belsatro.data.entity.common.date.ServerDateFull
import com.belsatro.domain.model.chats.MessageModel

class ChatMessageResponse(
    val id: Int,
    val text: String?,
    val createdAt: ServerDateFull,
    val userUid: String,
    val userName: String,
    val spam: Boolean,
    val userBlocked: Boolean,
    val imageUri: String?
) {

    /**
     * Messages built from a server response always have their date flagged as UTC, and the date is
     * taken from createdAt.
     */
    fun toModel() =
        MessageModel(
            id = id,
            date = createdAt.date,
            dateInUTC = true,
            authorId = userUid,
            authorName = userName,
            text = text,
            spam = spam,
            userBlocked = userBlocked,
            pictureUrl = imageUri
        )
}
