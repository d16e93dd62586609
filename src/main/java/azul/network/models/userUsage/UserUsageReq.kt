/*
 * Gson request body carrying rx and tx counts, a required type and an optional user_id.
 */
package azul.network.models.userUsage

import com.google.gson.annotations.SerializedName

data class UserUsageReq(
    @SerializedName("rx")
    val rx: Long?,
    @SerializedName("tx")
    val tx: Long?,
    @SerializedName("type")
    val type: String,
    @SerializedName("user_id")
    val userId: String? = null,



    @Transient
    var method: String? = null,
    var languageCode: String? = null,
)
