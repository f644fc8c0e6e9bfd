/*
 * Holds one web socket event: a text frame, a binary frame or an error.
 */
package com.belsatro.data.core.network.web_socket

import okio.ByteString

internal data class SocketUpdate(
    val text: String? = null,
    val byteString: ByteString? = null,
    val exception: Throwable? = null
)
