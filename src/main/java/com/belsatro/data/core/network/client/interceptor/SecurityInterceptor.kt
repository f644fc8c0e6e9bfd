/*
 * Adds the X-API-Key header, holding the user token, only to requests whose Retrofit interface
 * method carries the SignedRequest annotation; all other requests pass through unchanged.
 */
package com.belsatro.data.core.network.client.interceptor

import com.belsatro.data.core.security.SignedRequest
import com.belsatro.domain.security.ISecurityProvider
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber

class SecurityInterceptor(private val securityProvider: ISecurityProvider) : Interceptor {

    companion object {
        private const val HEADER_AUTH_KEY = "X-API-Key"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Retrofit tags each request it builds with its Invocation; requests without that tag
        // yield null here and take the final, unchanged path.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()

        val needsAuthentication = method?.isAnnotationPresent(SignedRequest::class.java)

        needsAuthentication?.let {
            if (it.not()) {
                return chain.proceed(request)
            }

            // Without a stored token the header is still added, with an empty value, after a
            // warning.
            val token = securityProvider.getUserToken() ?: run {
                Timber.w("Signed request requires token, but it wasn't found in the storage")
                ""
            }

            val requestBuilder = request.newBuilder()
                    .addHeader(HEADER_AUTH_KEY, token)

            return chain.proceed(requestBuilder.build())
        }

        return chain.proceed(request)
    }

}
