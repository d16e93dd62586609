package azul.network

import okhttp3.Request

// Keys Api.map: a request is known by its URL and verb as Retrofit built them
object RequestIdentifier {
    /**
     * Query strings count, so the same path with a different query gets a different key.
     */
    @JvmStatic
    fun identify(request: Request): Int = (request.url.toString() + request.method).hashCode()
}
