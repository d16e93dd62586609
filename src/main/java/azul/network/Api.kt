/*
 * Hilt module for shared network setup. It holds the connection specs, a table of method
 * annotations per request, the call-adapter factory that fills that table, and the
 * PreferencesManager provider. Each time a Call is adapted, the factory stores the method's
 * annotations under the request's RequestIdentifier key and then passes the call to the next
 * adapter.
 */
package azul.network

import android.content.Context
import azul.storage.sharedpreferences.PreferencesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.ConnectionSpec
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

@Module
@InstallIn(SingletonComponent::class)
object Api {
    // http:// base URLs need cleartext beside TLS
    @JvmField
    val DEFAULT_CONNECTION_SPECS: List<ConnectionSpec> = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)

    // TacoServices method annotations by RequestIdentifier.identify, read by HostInterceptor
    @JvmField
    val map = LinkedHashMap<Int, Array<Annotation>>()

    // Records each call's method annotations in map, then hands the call to the next adapter
    @JvmField
    val hostFactory: CallAdapter.Factory = object : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null for non-Call return types makes Retrofit try the next factory.
            if (getRawType(returnType) != Call::class.java) return null
            @Suppress("UNCHECKED_CAST")
            val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any?, Any?>
            return object : CallAdapter<Any?, Any?> {
                override fun responseType(): Type = next.responseType()
                override fun adapt(call: Call<Any?>): Any? {
                    // The lock guards map against concurrent adaption. Two requests with the same
                    // URL and verb share one key, so the later one's annotations replace the
                    // earlier ones.
                    synchronized(map) { map[RequestIdentifier.identify(call.request())] = annotations }
                    return next.adapt(call)
                }
            }
        }
    }

    @Provides
    @JvmStatic
    fun providesPrefsManager(@ApplicationContext context: Context): PreferencesManager = PreferencesManager(context)
}
