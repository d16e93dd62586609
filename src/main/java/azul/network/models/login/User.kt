/*
 * Login user data with email and warn_msg, both null when absent.
 */
package azul.network.models.login

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("email") val email: String? = null,
    @SerializedName("warn_msg") val warn_msg: String? = null
)
