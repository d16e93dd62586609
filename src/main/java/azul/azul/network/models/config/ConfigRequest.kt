/*
 * Request payload serialized by Gson; method and languageCode are @Transient, so Gson leaves them
 * out of the JSON.
 */
package azul.azul.network.models.config

import com.google.gson.annotations.SerializedName

data class ConfigRequest constructor(
    @SerializedName("isp") private val isp: String? = null,
    @SerializedName("ip") private val ip: String? = null,
    @SerializedName("current_version") private var currentVersion: Int? = null,
    val type: String? = null,
    @Transient val method: String? = null,
    @Transient val languageCode: String? = null
) {}
