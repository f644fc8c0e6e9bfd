/*
 * Koin definition that produces the logging interceptor by delegating to LoggingInterceptorBuilder
 * and ignoring the scope and parameters.
 */
package com.belsatro.di

import com.belsatro.data.core.network.client.interceptor.LoggingInterceptorBuilder
import okhttp3.Interceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoggingInterceptorDefinition : (Scope, DefinitionParameters) -> Interceptor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): Interceptor {
        // Nothing is resolved from the graph, so this binding has no dependencies of its own.
        return LoggingInterceptorBuilder.build()
    }
}
