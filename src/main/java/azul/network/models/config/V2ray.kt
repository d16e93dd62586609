/*
 * Holds one server entry read from JSON with Gson, where each annotated property is filled from
 * the differently named JSON key given in its @SerializedName, for example "oreker" into default.
 */
package azul.network.models.config

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor that
 * Gson can use. Keys absent from the JSON therefore keep their defaults: null for most fields,
 * false for isExpanded and 0 for tx and rx. Unannotated fields such as id, connected, selected and
 * isPremium are matched under their own names.
 */
data class V2ray(
    @SerializedName("bssmaa") var isp: String? = null,
    @SerializedName("jkdfidiodooo")
    var jkdfidiodooo: String? = null,
    @SerializedName("oreker")
    var default: Boolean? = null,
    @SerializedName("ibdfm")
    var flag: String? = null,
    @SerializedName("jfdiel")
    var type: String? = null,
    var id: Int? = null,
    @SerializedName("jfiej") var serverId: Int? = null,
    @SerializedName("khjgf") var ip: String? = null,
    @SerializedName("lbkdo") var name: String? = null,
    @SerializedName("jgfimc") var ordering: Int? = null,
    @SerializedName("rofdomfd") var subName: String? = null,
    @SerializedName("lelpw") var status: Boolean? = null,
    @SerializedName("vkfmjd") var irancell: Boolean? = null,
    @SerializedName("dkskwpa") var mokhaberat: Boolean? = null,
    @SerializedName("lhokjrke") var hamrahaval: Boolean? = null,
    @SerializedName("jgnbjmfj") var rightel: Boolean? = null,
    @SerializedName("sxcfsdvf4g") var allIsp: Boolean? = null,
    @SerializedName("ewjhfiuwer") var isPremiumServer: Boolean? = null,
    @SerializedName("trygfd") var timeOut: Long? = null,
    @SerializedName("zkghjs") var ping_time: Long? = null,
    @SerializedName("jhvxjchvb") var jhvxjchvb: Int? = null,
    @SerializedName("dfkvjdfkj") var dfkvjdfkj: Int? = null,
    var connected: Boolean? = null,
    var selected: Boolean? = null,
    var isPremium: Boolean? = null,
    var isExpanded: Boolean? = false,
    var tx: Long = 0,
    var rx: Long = 0
)
