/*
 * Streams chat events from a web socket whose URL carries the user token. getChatEvents reuses the
 * stored listener's flow while that listener is open and otherwise opens a new socket, and
 * closeChatEvents clears this shared state. Collectors receive socket errors as thrown exceptions.
 */
package com.belsatro.data.core.network.web_socket

import com.belsatro.domain.model.chats.ChatEventModel
import com.belsatro.domain.security.ISecurityProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

internal const val SOCKET_PATH = "/integrations/v1/chat-events?token="

class ChatEventsProvider(
    private val socketOkHttpClient: OkHttpClient,
    private val baseUrl: String,
    private val securityProvider: ISecurityProvider
) {
    private var _webSocket: WebSocket? = null
    private var _webSocketListener: BelsatroWebSocketListener? = null

    fun getChatEvents(): Flow<ChatEventModel> {
        // The listener is reused only while it isn't closed, so after a failure or a peer close a
        // fresh socket replaces the stale references.
        val socketUpdates = _webSocketListener?.takeUnless { it.isClosed }?.eventsFlow ?: run {
            val listener = BelsatroWebSocketListener()
            openChatEventsSocket(listener)
            listener.eventsFlow
        }
        // Socket errors are rethrown to the collector; text frames are parsed as chat events.
        return socketUpdates.transform { socketUpdate ->
            socketUpdate.exception?.let { throw it }
            // Updates without text are skipped, and parsing uses a fresh default Gson with no
            // registered type adapters.
            socketUpdate.text?.let { text ->
                emit(Gson().fromJson(text, ChatEventModel::class.java))
            }
        }
    }

    fun closeChatEvents() {
        stopChatEventsSocket()
    }

    private fun openChatEventsSocket(webSocketListener: BelsatroWebSocketListener) {
        _webSocketListener = webSocketListener
        _webSocket = socketOkHttpClient
            .newWebSocket(
                request = Request
                    .Builder()
                    .url("${baseUrl}${SOCKET_PATH}${securityProvider.getUserToken()}")
                    .build(),
                listener = webSocketListener
            )
    }

    private fun stopChatEventsSocket() {
        // Closing with status 1000 and clearing both fields makes the next getChatEvents call open
        // a new socket.
        _webSocket?.close(NORMAL_CLOSURE_STATUS, null)
        _webSocket = null
        _webSocketListener = null
    }
}
