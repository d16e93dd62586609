/*
 * Error body with a message and a code; Gson leaves either one null when its key is absent.
 */
package azul.network.models.error

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int?
)
