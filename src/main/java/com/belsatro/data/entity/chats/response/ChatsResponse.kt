/*
 * Converts a list of chats into ChatModel items, one per chat, in order.
 */
package com.belsatro.data.entity.chats.response

class ChatsResponse(
    val chats: List<ChatResponse>
) {

    fun toModel() = chats.map { r -> r.toModel() }

}
