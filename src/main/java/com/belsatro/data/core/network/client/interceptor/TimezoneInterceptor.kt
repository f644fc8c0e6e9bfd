/*
 * Stamps every request with the device's default time zone ID in the X-Client-Tz header.
 */
package com.belsatro.data.core.network.client.interceptor

import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class TimezoneInterceptor : Interceptor {

    companion object {
        private const val HEADER_TIMEZONE_KEY = "X-Client-Tz"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .newBuilder()

        // Read on each request, so a change of the default zone applies to the next call.
        val timezone: String = TimeZone.getDefault().id

        return chain.proceed(request
                .addHeader(HEADER_TIMEZONE_KEY, timezone)
                .build())
    }

}
