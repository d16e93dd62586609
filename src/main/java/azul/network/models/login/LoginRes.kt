/*
 * Holds the login response, whose JSON user object becomes a User.
 */
package azul.network.models.login

import com.google.gson.annotations.SerializedName

data class LoginRes(
    @SerializedName("user")
    val user: User
)
