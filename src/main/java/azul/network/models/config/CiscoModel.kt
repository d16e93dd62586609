/*
 * Gson fills the ip, user and password fields from JSON; any field whose key is missing stays
 * null.
 */
package azul.network.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CiscoModel(
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("user")
    val user: String?
)
