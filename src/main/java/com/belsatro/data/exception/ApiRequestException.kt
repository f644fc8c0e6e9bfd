/*
 * IOException for a failed API request, keeping the HTTP code and any parsed error body.
 */
package com.belsatro.data.exception

import com.belsatro.data.entity.common.HttpRequestErrorResponse
import java.io.IOException

class ApiRequestException(
    val httpCode: Int,
    val response: HttpRequestErrorResponse?,
    cause: Throwable?
) : IOException(cause) {
    companion object {
        /**
         * httpCode value for failures that carry no HTTP status.
         */
        const val NON_HTTP_CODE: Int = -1
    }
}
