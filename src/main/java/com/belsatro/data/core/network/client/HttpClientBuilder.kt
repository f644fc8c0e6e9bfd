/*
 * Assembles the networking stack through calls meant to be chained: buildClient makes an
 * OkHttpClient with shared timeouts and optional interceptors, buildRetrofit binds it to a base
 * URL and converter, and buildApi creates the ClientApi from that Retrofit. Null interceptors are
 * skipped.
 */
package com.belsatro.data.core.network.client

import com.belsatro.data.core.network.api.ClientApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object HttpClientBuilder {

    /**
     * Also used for the connect timeout, so each of the three phases may wait up to 15 seconds.
     */
    private const val READ_WRITE_TIMEOUT_SEC = 15L

    fun buildClient(loggingInterceptor: Interceptor?,
                    errorHandler: Interceptor?,
                    authorizationInterceptor: Interceptor?,
                    timezoneInterceptor: Interceptor?): OkHttpClient {

        val builder = OkHttpClient.Builder()
                .readTimeout(READ_WRITE_TIMEOUT_SEC, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT_SEC, TimeUnit.SECONDS)
                .connectTimeout(READ_WRITE_TIMEOUT_SEC, TimeUnit.SECONDS)

        // Order matters!

        errorHandler?.let { builder.addInterceptor(it) }

        authorizationInterceptor?.let { builder.addNetworkInterceptor(it) }
        timezoneInterceptor?.let { builder.addNetworkInterceptor(it) }

        // Added last among the network interceptors so it logs the request with the authorization
        // and timezone headers already attached.
        loggingInterceptor?.let { builder.addNetworkInterceptor(it) }

        return builder.build()
    }

    /**
     * validateEagerly makes create check every ClientApi method at once, so bad declarations fail
     * in buildApi.
     */
    fun buildRetrofit(client: OkHttpClient, baseUrl: String, gsonConverter: Converter.Factory): Retrofit =
            Retrofit.Builder()
                    .validateEagerly(true)
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(gsonConverter)
                    .build()

    fun buildApi(retrofit: Retrofit): ClientApi =
            retrofit.create(ClientApi::class.java)
}
