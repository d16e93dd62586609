/*
 * Carries the fields of an add-log request, which Gson turns into JSON under the snake_case keys
 * set by each SerializedName; a null ads is left out under default Gson settings.
 */
package azul.network.models.log

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * The method and languageCode fields are marked JVM transient, so Gson skips them; they stay
 * mutable and default to null.
 */
data class AddLogRequest(
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("server_id")
    val server_id: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("server_name")
    val server_name: String,
    @SerializedName("ads")
    val ads: Boolean?,
    @SerializedName("current_version")
    val current_version: Int,
    @SerializedName("asn")
    val asn: String,
    @SerializedName("isp")
    val isp: String,
    @SerializedName("user_ip")
    val ip: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("connection_type")
    val connectionType: String,


    @Transient
    var method: String?=null,

    @Transient var languageCode:String?=null,

)
