package azul.network.models.ip

import com.google.gson.annotations.SerializedName

data class IpResponse(
    @SerializedName("query")
    val query: String?,
    @SerializedName("isp")
    val isp: String?,
    @SerializedName("org")
    val org: String?,
    @SerializedName("as")
    val asX: String?,
    @SerializedName("country")
    val country: String?
)
