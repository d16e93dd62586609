/*
 * Saves the "token" response headers of annotated requests into preferences, where
 * HeaderInterceptor reads them back as the bearer token. The request proceeds first. Then, if its
 * registered annotations include SaveCookie, the header values are joined and stored.
 */
package azul.network.interceprator

import azul.extensions.recordPrintStackTrace
import azul.network.RequestIdentifier
import azul.network.annotations.SaveCookie
import azul.storage.sharedpreferences.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class SaveCookiesInterceptor(
    private val preferenceManager: PreferencesManager,
    private val registration: Map<Int, Array<Annotation>> = LinkedHashMap()
) : Interceptor {

    private fun processCookie(cookies: List<String>) {
        // All values are concatenated without a separator into a single entry, so the stored set
        // always holds one element and replaces whatever was saved before.
        val c = HashSet<String>()
        val builder = StringBuilder()
        cookies.forEach { builder.append(it) }
        c.add(builder.toString())
        preferenceManager.cookies = c
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        try {

            val request = (chain as RealInterceptorChain).request()
            val response = chain.proceed(request)
            registration[RequestIdentifier.identify(request)]?.forEach { annotation ->
                if (annotation is SaveCookie) {
                    val cookiesList:List<String> = response.headers.values("token")
                    processCookie(cookiesList)
                }
            }

            return response
        } catch (e: Exception) {
            e.recordPrintStackTrace()
            return chain.proceed(chain.request())
        }
    }
}
