/*
 * Holds a nickname request in which the Kotlin property referralCode maps to the JSON key
 * referalcode. As in LoginReq, method is transient and is left out of the JSON.
 */
package azul.network.models.login

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class NickNameReq(
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("referalcode")
    val referralCode: String? = null,
    @Transient
    var method: String?=null,
    var languageCode:String?=null,
)
