/*
 * Holds the fields of a login request as a data class that Gson maps to JSON. Each annotated
 * property is written under the key in its annotation, so isQr goes out as isQR. Every property
 * defaults to null, so callers set only the fields they need.
 */
package azul.network.models.login

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * With Gson's default settings, null properties are left out of the JSON and the transient method
 * is never written. languageCode has no annotation, so it is sent under its own name.
 */
data class LoginReq(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("isGoogle")
    val isGoogle: Boolean? = null,
    @SerializedName("isQR")
    val isQr: Boolean? = null,
    @SerializedName("fcm")
    val fcm: String? = null,
    @SerializedName("certificate")
    val certificate: String? = null,
    @SerializedName("phoneModel")
    val phoneModel: String? = null,
    @SerializedName("plan")
    val plan: String? = null,
    @SerializedName("isp")
    val isp: String? = null,
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("asn")
    val asn: String? = null,

    @Transient
    var method: String?=null,

    var languageCode:String?=null,

    )
