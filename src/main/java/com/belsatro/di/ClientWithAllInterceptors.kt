/*
 * Koin definition that builds an OkHttp client through HttpClientBuilder, passing the error
 * handler, authorization and timezone interceptors, each looked up by its qualifier.
 */
package com.belsatro.di

import com.belsatro.data.core.network.client.HttpClientBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ClientWithAllInterceptors : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = HttpClientBuilder.run {
        // The logging interceptor is resolved but not attached to this client
        scope.get<Interceptor>(named("log"))
        // The "err", "sec" and "timezone" qualifiers must all be bound, or resolution fails when
        // this client is first built.
        buildClient(
            loggingInterceptor = null,
            errorHandler = scope.get(named("err")),
            authorizationInterceptor = scope.get(named("sec")),
            timezoneInterceptor = scope.get(named("timezone")),
        )
    }
}
