/*
 * Gson reads an operator's name and image, both kept as nullable strings.
 */
package azul.network.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Operator(
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?
)
