/*
 * Holds a registration request for Gson to turn into JSON, with @SerializedName mapping properties
 * onto the server's key names.
 */
package azul.network.models.register

import com.google.gson.annotations.SerializedName

data class RegisterReq (
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("referalcode")
    val referralCode: String? = null,
    @SerializedName("build_variant")
    var buildVariant:String?=null,
    @SerializedName("certificate")
    val certificate:String? = null,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,
    @Transient
    var method: String? = null,
    var languageCode:String? = null
)
