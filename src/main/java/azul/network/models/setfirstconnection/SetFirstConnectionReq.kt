/*
 * Request model that sends uniqueId and time, both as strings.
 */
package azul.network.models.setfirstconnection

import com.google.gson.annotations.SerializedName

/**
 * method is transient, so Gson leaves it out; languageCode carries no SerializedName.
 */
data class SetFirstConnectionReq(
    @SerializedName("uniqueId")
    val uniqueId: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @Transient
    var method: String? = null,
    var languageCode:String? = null,
)
