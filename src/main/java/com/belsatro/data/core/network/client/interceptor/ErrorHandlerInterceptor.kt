/*
 * Turns every failed call into an ApiRequestException: non-2xx responses carry their status code
 * and parsed error body, while lower-level failures are wrapped with a non-HTTP code.
 */
package com.belsatro.data.core.network.client.interceptor

import com.belsatro.data.entity.common.HttpRequestErrorResponse
import com.belsatro.data.exception.ApiRequestException
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response

class ErrorHandlerInterceptor(private val gson: Gson) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            if (response.isSuccessful) {
                return response
            }

            val code: Int = response.code
            // A missing body gives a null string, which Gson maps to null; a malformed body throws
            // and is wrapped by the catch below as a non-HTTP failure.
            val errorJson: HttpRequestErrorResponse? = gson.fromJson(
                    response.body?.string(),
                    HttpRequestErrorResponse::class.java
            )

            throw ApiRequestException(code, errorJson, null)
        } catch (e: Exception) {
            if (e is ApiRequestException) {
                // Passing to not process exception second time
                throw e
            }

            // Wrapping exceptions from lower levels of networks
            throw ApiRequestException(ApiRequestException.NON_HTTP_CODE, null, e)
        }
    }
}
