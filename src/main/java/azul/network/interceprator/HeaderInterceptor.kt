/*
 * Adds a bearer Authorization header to outgoing OkHttp requests whose registered annotations
 * include NormalCookie, taking the token from the first stored cookie. RequestIdentifier maps the
 * request to its annotations, and the request is rebuilt with the header and passed down the
 * chain.
 */
package azul.network.interceprator

import azul.network.RequestIdentifier
import azul.network.annotations.NormalCookie
import azul.storage.sharedpreferences.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class HeaderInterceptor(
    private val preferenceManager: PreferencesManager?,
    private val registration: Map<Int, Array<Annotation>>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptorChain = (chain as RealInterceptorChain)
        var request = interceptorChain.request()
        // Requests with no registration entry pass through unchanged.
        registration[RequestIdentifier.identify(request)]?.forEach { annotation ->

            if (annotation is NormalCookie) {

                val builder = request.newBuilder()
                var token = preferenceManager?.cookies?.firstOrNull()
                token = "Bearer $token"
                builder.addHeader("Authorization", token)
                request = builder.build()
            }
        }
        return interceptorChain.proceed(request)
    }
}
