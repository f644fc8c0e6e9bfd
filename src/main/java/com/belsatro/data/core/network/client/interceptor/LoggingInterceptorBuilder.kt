/*
 * Creates an interceptor that writes full request and response headers and bodies to Timber at
 * debug level.
 */
package com.belsatro.data.core.network.client.interceptor

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object LoggingInterceptorBuilder {

    fun build(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor { Timber.d(it) }
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }
}
