/*
 * Declares the Koin networking graph: two OkHttp clients told apart by the qualifiers "rest" and
 * "socket", a Retrofit and API built on the REST client, Gson conversion, four named interceptors,
 * preferences and the security provider. Every entry is a single, so Koin builds it on first
 * request and hands the same instance to every later lookup. Entries reach each other through get,
 * so they resolve lazily whatever their declaration order, but each qualifier string must match
 * between binding and lookup or resolution fails. The chat events provider is fed the socket
 * client, which carries only the security interceptor.
 */
package com.belsatro.di

import com.belsatro.AppPreferences
import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.core.network.client.HttpClientBuilder
import com.belsatro.data.core.network.client.interceptor.LoggingInterceptorBuilder
import com.belsatro.data.core.security.SharedPreferencesBasedSecurityProvider
import com.belsatro.data.core.network.client.interceptor.ErrorHandlerInterceptor
import com.belsatro.data.core.network.client.interceptor.SecurityInterceptor
import com.belsatro.data.core.network.client.interceptor.TimezoneInterceptor
import com.belsatro.data.core.network.parser.GsonBuilder
import com.belsatro.data.core.network.web_socket.ChatEventsProvider
import com.belsatro.data.preferences.PollenPreferences
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.utils.UrlProvider
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal val networkModuleDeclaration: Module.() -> Unit = {

        single<OkHttpClient>(named("rest")) {
            val network = get<Network>()
            val security = get<ISecurityProvider>()
            val errorInterceptor = get<Interceptor>(named("err"))
            val securityInterceptor = get<Interceptor>(named("sec"))
            val timezoneInterceptor = get<Interceptor>(named("timezone"))
            val logInterceptor = get<Interceptor>(named("log"))
            // The four interceptors are passed here in one order, but restOkHttpClient hands them
            // to buildClient as log, error, security, timezone.
            restOkHttpClient(securityInterceptor,errorInterceptor,timezoneInterceptor,logInterceptor,network,security)
        }

        single<OkHttpClient>(named("socket")) {
            val network = get<Network>()
            val security = get<ISecurityProvider>()
            val securityInterceptor = get<Interceptor>(named("sec"))
            // The socket client reuses the same security interceptor instance as the REST client
            // and passes null for the log, error and timezone slots.
            socketOkHttpClient(securityInterceptor,network,security)
        }

        single<Retrofit> {
            // Retrofit, and so ClientApi, always runs over the REST client with all four
            // interceptors.
            val okHttpClient = get<OkHttpClient>(named("rest"))
            // The base URL comes straight from the UrlProvider object, the same object the
            // EnvironmentsProvider binding returns.
            val baseUrl = UrlProvider.baseUrl
            val converter = get<Converter.Factory>()
            HttpClientBuilder.buildRetrofit(okHttpClient, baseUrl, converter)
        }

        single<ClientApi> {
            val retrofit = get<Retrofit>()
            HttpClientBuilder.buildApi(retrofit)
        }

        single<Gson> {
            GsonBuilder.gson()
        }

        single<Converter.Factory> {
            // The converter and the error interceptor receive this one Gson singleton, so both
            // work with the same Gson configuration.
            val gson = get<Gson>()
            GsonBuilder.gsonFactoryConverter(gson)
        }


        single<Interceptor>(named("err")) {
            val gson = get<Gson>()
            ErrorHandlerInterceptor(gson)
        }

        single<Interceptor>(named("sec")) {
            val security = get<ISecurityProvider>()
            SecurityInterceptor(security)
        }

        single<Interceptor>(named("timezone")) {
            TimezoneInterceptor()
        }

        single<Interceptor>(named("log")) {
            val env = get<EnvironmentsProvider>()
            logInterceptor(env)
        }

        single<AppPreferences> {
            // androidContext throws unless Koin was started with an Android context, so this and
            // the pollen preferences depend on that setup.
            AppPreferences(androidContext())
        }

        single<Network> { HttpClientBuilder }

        single<EnvironmentsProvider> { UrlProvider }


        single<PollenPreferences> {
            val appPreferences = get<AppPreferences>()
            pollenPreferences(appPreferences)
        }



           single<ISecurityProvider> {
                // The security provider is built on the same AppPreferences singleton, and the
                // "sec" interceptor wraps this provider.
                val appPreferences = get<AppPreferences>()
                securityProvider(appPreferences)
            }


        single<ChatEventsProvider> {
            val client = get<OkHttpClient>(named("socket"))
            val env = get<EnvironmentsProvider>()
            chatEventsProvider(client,env)
        }


    }

/** The client builder the network definitions share. */
internal typealias Network = HttpClientBuilder

/** The addresses of the environment the app talks to. */
internal typealias EnvironmentsProvider = UrlProvider

// The security provider is already inside the security interceptor; the clients take no more of it.
private fun restOkHttpClient(
    securityInterceptor: Interceptor,
    errorInterceptor: Interceptor,
    timezoneInterceptor: Interceptor,
    logInterceptor: Interceptor,
    network: Network,
    @Suppress("UNUSED_PARAMETER") security: ISecurityProvider,
): OkHttpClient = network.buildClient(logInterceptor, errorInterceptor, securityInterceptor, timezoneInterceptor)

private fun socketOkHttpClient(
    securityInterceptor: Interceptor,
    network: Network,
    @Suppress("UNUSED_PARAMETER") security: ISecurityProvider,
): OkHttpClient = network.buildClient(null, null, securityInterceptor, null)

private fun logInterceptor(@Suppress("UNUSED_PARAMETER") env: EnvironmentsProvider): Interceptor =
    LoggingInterceptorBuilder.build()

private fun Scope.pollenPreferences(@Suppress("UNUSED_PARAMETER") preferences: AppPreferences) =
    PollenPreferences(androidContext())

private fun securityProvider(preferences: AppPreferences): ISecurityProvider =
    SharedPreferencesBasedSecurityProvider(preferences)

/**
 * The third constructor argument is resolved from the Koin scope by the type the
 * ChatEventsProvider constructor expects.
 */
private fun Scope.chatEventsProvider(client: OkHttpClient, env: EnvironmentsProvider) =
    ChatEventsProvider(client, env.baseUrl, get())
