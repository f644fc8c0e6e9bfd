/*
 * Holds one page of chat messages with three page tokens and converts it to a ChatPageModel.
 */
package com.belsatro.data.entity.chats.response

import com.belsatro.domain.model.chats.ChatPageModel

class ChatPageResponse(
    val chatMessages: List<ChatMessageResponse>?,
    val thisPageToken: String,
    val nextPageToken: String,
    val prevPageToken: String
) {

    /**
     * A null message list stays null rather than becoming empty, and each message is mapped
     * through ChatMessageResponse.toModel.
     */
    fun toModel() =
        ChatPageModel(
            messages = chatMessages?.map { r -> r.toModel() },
            thisPageToken = thisPageToken,
            nextPageToken = nextPageToken,
            prevPageToken = prevPageToken
        )
}
