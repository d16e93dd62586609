/*
 * Holds the V2ray list read from one JSON key; the list is null when that key is missing.
 */
package azul.network.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Servers(
    @SerializedName("vvff")
    val v2ray: List<V2ray>?
)
