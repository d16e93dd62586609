/*
 * Fetches the body at an arbitrary URL as a String.
 */
package azul.azul.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @GET
    fun getText(@Url url: String): Call<String>
}
