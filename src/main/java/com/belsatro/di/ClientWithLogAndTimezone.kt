/*
 * Koin definition that builds an OkHttp client through HttpClientBuilder with the logging and
 * timezone interceptors, passing null for error handling and authorization.
 */
package com.belsatro.di

import com.belsatro.data.core.network.client.HttpClientBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ClientWithLogAndTimezone : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = HttpClientBuilder.run {
        // Only the "log" and "timezone" qualifiers need bindings for this client.
        buildClient(
            loggingInterceptor = scope.get(named("log")),
            errorHandler = null,
            authorizationInterceptor = null,
            timezoneInterceptor = scope.get(named("timezone")),
        )
    }
}
