/*
 * Password-reset body; method is @Transient, so Gson never serialises it.
 */
package azul.network.models.forget

import com.google.gson.annotations.SerializedName

data class ForgetPasswordReq(
    @SerializedName("email")
    val email: String? = null,
    @Transient
    var method: String? = null,
    var languageCode: String? = null
)
