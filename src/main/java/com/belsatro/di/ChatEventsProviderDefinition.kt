/*
 * Koin definition that builds the chat events provider from the socket-qualified OkHttp client, a
 * fixed base URL and the security provider.
 */
package com.belsatro.di

import com.belsatro.data.core.network.web_socket.ChatEventsProvider
import com.belsatro.utils.UrlProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ChatEventsProviderDefinition : (Scope, DefinitionParameters) -> ChatEventsProvider {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ChatEventsProvider {
        // The client is looked up under the "socket" qualifier, while the security provider is
        // resolved by type alone.
        return ChatEventsProvider(
            socketOkHttpClient = scope.get(named("socket")),
            baseUrl = UrlProvider.baseUrl,
            securityProvider = scope.get()
        )
    }
}
