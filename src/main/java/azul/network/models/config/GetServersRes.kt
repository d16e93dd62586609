/*
 * Gson reads the response's single key into a Servers object, which is null if that key is
 * missing.
 */
package azul.network.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetServersRes(
    @SerializedName("gghhzzss")
    val servers: Servers?
)
