package com.belsatro.data.core.network.web_socket

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * Status code for a normal WebSocket closure.
 */
internal const val NORMAL_CLOSURE_STATUS = 1000

internal class BelsatroWebSocketListener : WebSocketListener() {

    /**
     * No replay or buffer: emit waits for current collectors, and updates sent while nobody
     * collects are dropped.
     */
    private val _eventsFlow = MutableSharedFlow<SocketUpdate>()
    val eventsFlow: SharedFlow<SocketUpdate> = _eventsFlow

    /**
     * Set once the socket failed or the peer closed it: no more updates come through this listener.
     */
    @Volatile
    var isClosed = false
        private set

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.d("Socket onOpen")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.d("Socket onMessage: $text")
        // Callbacks run on OkHttp threads and emit suspends, so each update is emitted while the
        // callback thread waits, keeping updates in arrival order.
        runBlocking {
            _eventsFlow.emit(SocketUpdate(text = text))
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Timber.d("Socket onClosing")
        isClosed = true
        runBlocking {
            _eventsFlow.emit(SocketUpdate(exception = SocketAbortedException()))
        }
        webSocket.close(NORMAL_CLOSURE_STATUS, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.d("Socket onFailure")
        isClosed = true
        runBlocking {
            _eventsFlow.emit(SocketUpdate(exception = t))
        }
    }
}
