/*
 * Answer of the checkip call, with each field bound to its JSON key. The as key lands in asX
 * because as is a Kotlin keyword.
 */
package azul.network.models.ip

import com.google.gson.annotations.SerializedName

data class IpResponse(
    @SerializedName("query") val query: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("isp") val isp: String? = null,
    @SerializedName("org") val org: String? = null,
    @SerializedName("as") val asX: String? = null
)
