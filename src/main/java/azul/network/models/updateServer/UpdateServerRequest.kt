/*
 * Gson request body that pairs a nullable serverId with four nullable Boolean flags, each written
 * under its SerializedName key.
 */
package azul.network.models.updateServer

import com.google.gson.annotations.SerializedName

data class UpdateServerRequest(

    @SerializedName("serverId")
    val serverId: Int?,

    @SerializedName("irancell")
    val irancell: Boolean?,

    @SerializedName("hamrahaval")
    val hamrahaval: Boolean?,

    @SerializedName("mokhaberat")
    val mokhaberat: Boolean?,

    @SerializedName("rightel")
    val rightel: Boolean?,

    @Transient
    var method: String? = null,

    @Transient
    var languageCode: String? = null
)
