package com.belsatro.data.entity.common

/**
 * Error body of a failed request; either field may be absent.
 */
class HttpRequestErrorResponse(
    val code: Int?,
    val message: String?
)
