// Stand-in for the app's backend: chats — list, pages, sending, read marks, settings, spam/block/report, and the chat-events WebSocket.
package com.belsatro.stub.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import java.time.Instant

private const val CHATS = "/integrations/v1/chats"
private const val MESSAGE = "/integrations/v1/message"

private fun messageJson(m: Message, viewer: Account) = mapOf(
    "id" to m.id, "text" to m.text, "createdAt" to fullDate(m.createdAt), "userUid" to m.userUid, "userName" to m.userName,
    "spam" to (m.id in viewer.spam), "userBlocked" to (m.userUid in viewer.blocked), "imageUri" to m.imageUri,
)

private fun chatJson(chat: Chat, a: Account): Map<String, Any?> {
    val settings = a.chat(chat.id)
    return mapOf(
        "id" to chat.id, "title" to chat.title, "avatar" to chat.avatar,
        "unreadMessages" to chat.messages.count { it.id > settings.lastRead && it.userUid != a.uid },
        "joined" to settings.joined, "silent" to settings.silent, "lastMessage" to chat.messages.lastOrNull()?.let { messageJson(it, a) },
    )
}

/** Sends a ChatEventModel to every open chat-events socket; userBlocked is as each receiver sees the author. */
private fun State.broadcast(chatId: Int, type: String, userUid: String, userName: String, message: Message?) {
    for ((viewer, open) in sockets) {
        val event = gson.toJson(mapOf(
            "chatId" to chatId, "eventType" to type, "userUid" to userUid, "userName" to userName, "userBlocked" to (userUid in viewer.blocked),
            "lastMessageId" to message?.id, "lastMessage" to message?.text, "lastMessageImageUri" to message?.imageUri,
        ))
        open.forEach { it.send(event) }
    }
}

internal fun State.addMessage(chat: Chat, userUid: String, userName: String, text: String?, imageUri: String?): Message {
    val message = Message(nextId(), chat.id, userUid, userName, text, imageUri, Instant.now())
    chat.messages += message
    broadcast(chat.id, "CHAT_EVENT_TYPE_NEW_MESSAGES", userUid, userName, message)
    return message
}

internal fun Routes.chats(s: State) {
    fun Call.chat() = s.chats[intParam(0)] ?: throw notFound("Чат не найден")
    fun Call.message() = intParam(0).let { id -> s.chats.values.firstNotNullOfOrNull { ch -> ch.messages.find { it.id == id } } }
        ?: throw notFound("Сообщение не найдено")

    get(CHATS) { c -> mapOf("chats" to s.chats.values.map { chatJson(it, c.user) }) }
    get("$CHATS/{chatId}/settings") { c -> chatJson(c.chat(), c.user) }
    put("$CHATS/{chatId}/settings") { c ->
        val chat = c.chat()
        val settings = c.user.chat(chat.id)
        c.body.bool("silent")?.let { settings.silent = it }
        c.body.bool("joined")?.takeIf { it != settings.joined }?.let { joined ->
            settings.joined = joined
            s.broadcast(chat.id, if (joined) "CHAT_EVENT_TYPE_USER_JOINED" else "CHAT_EVENT_TYPE_USER_LEFT", c.user.uid, c.user.displayName, null)
        }
        chatJson(chat, c.user)
    }
    // Pages run from the newest messages back; inside a page messages are oldest first. Tokens: "b<id>" older than id, "a<id>" newer.
    get("$CHATS/{chatId}") { c ->
        val all = c.chat().messages
        val size = c.query("pageSize")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val token = c.query("pageToken").orEmpty()
        val bound = token.drop(1).toIntOrNull()
        val page = when {
            token.isEmpty() -> all.takeLast(size)
            token[0] == 'b' && bound != null -> all.filter { it.id < bound }.takeLast(size)
            token[0] == 'a' && bound != null -> all.filter { it.id > bound }.take(size)
            else -> throw badRequest("Некорректный pageToken: $token")
        }
        mapOf(
            "chatMessages" to page.map { messageJson(it, c.user) }, "thisPageToken" to token,
            "nextPageToken" to if (page.isNotEmpty() && all.first().id < page.first().id) "b${page.first().id}" else "",
            "prevPageToken" to if (page.isNotEmpty() && all.last().id > page.last().id) "a${page.last().id}" else "",
        )
    }
    // Multipart: a "data" part {"text": ...} and an optional picture part.
    post("$CHATS/{chatId}") { c ->
        val chat = c.chat()
        if (!c.user.chat(chat.id).joined) throw ApiError(403, Code.FORBIDDEN, "Вступите в чат, чтобы писать сообщения")
        val parts = if (c.request.getHeader("Content-Type").orEmpty().startsWith("multipart/")) c.parts() else emptyList()
        val data = parts.find { it.name == "data" }?.let { parseObject(it.text) } ?: c.body
        val text = (data.str("text") ?: data.str("message"))?.trim()?.takeIf { it.isNotEmpty() }
        val picture = parts.find { it.fileName != null && it.bytes.isNotEmpty() }?.let { s.storeFile(it.contentType, it.bytes) }
        if (text == null && picture == null) throw badRequest("Пустое сообщение")
        val message = s.addMessage(chat, c.user.uid, c.user.displayName, text, picture)
        c.user.chat(chat.id).lastRead = message.id
        messageJson(message, c.user)
    }
    post("$MESSAGE/{id}/read") { c ->
        val m = c.message()
        c.user.chat(m.chatId).apply { lastRead = maxOf(lastRead, m.id) }
        Unit
    }
    post("$MESSAGE/{id}/report") { c ->
        val m = c.message()
        if (m.userUid == c.user.uid) throw badRequest("Нельзя пожаловаться на своё сообщение")
        c.user.reported += m.id
        println("[backend-stub] ${c.user.email} reported message ${m.id} by ${m.userName}")
    }
    fun mark(path: String, own: String, set: (Account, Message, Boolean) -> Unit) {
        post(path) { c ->
            val m = c.message()
            if (m.userUid == c.user.uid) throw badRequest(own)
            set(c.user, m, true)
            messageJson(m, c.user)
        }
        delete(path) { c -> c.message().also { set(c.user, it, false) }.let { messageJson(it, c.user) } }
    }
    mark("$MESSAGE/{id}/block", "Нельзя заблокировать себя") { a, m, on -> if (on) a.blocked += m.userUid else a.blocked -= m.userUid }
    mark("$MESSAGE/{id}/spam", "Нельзя отметить своё сообщение как спам") { a, m, on -> if (on) a.spam += m.id else a.spam -= m.id }

    // {baseUrl}/integrations/v1/chat-events?token=<token>: the token comes in the query, not in X-API-Key.
    get("/integrations/v1/chat-events", signed = false) { c ->
        val account = s.tokens[c.query("token").orEmpty()] ?: throw ApiError(401, Code.UNAUTHORIZED, "Требуется авторизация")
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(s) { s.sockets.getOrPut(account) { mutableSetOf() } += webSocket }
            }
            private fun drop(webSocket: WebSocket) = synchronized(s) { s.sockets[account]?.remove(webSocket) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { drop(webSocket); webSocket.close(1000, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { drop(webSocket) }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { drop(webSocket) }
        })
    }
}
