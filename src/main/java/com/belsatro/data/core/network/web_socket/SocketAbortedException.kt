/*
 * Signals that the peer closed the chat socket.
 */
package com.belsatro.data.core.network.web_socket

internal class SocketAbortedException : Exception()
