/*
 * Holds a single read-only text string and has no methods.
 */
package com.belsatro.data.entity.chats.request

class ChatMessageRequest(val text: String)
