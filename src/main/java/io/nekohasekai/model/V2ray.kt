/*
 * Holds one server entry as Gson reads it from JSON. Each annotated field is bound to the short
 * key named in its @SerializedName. The unannotated fields, such as connected and tx, carry no
 * renamed key.
 */
package io.nekohasekai.model

import com.google.gson.annotations.SerializedName

/**
 * Every val is nullable, so a key missing from the JSON can be held as null. The tx and rx fields
 * are the only vars, so they can be updated in place after the object is built.
 */
data class V2ray(
    @SerializedName("jkdfidiodooo")
    val jkdfidiodooo: String?,
    @SerializedName("oreker")
    val default: Boolean?,
    @SerializedName("ibdfm")
    val flag: String?,
    @SerializedName("jfdiel")
    val type: String?,
    @SerializedName("jfiej")
    val id: Int?,
    @SerializedName("khjgf")
    val ip: String?,
    @SerializedName("lbkdo")
    val name: String?,
    @SerializedName("jgfimc")
    val ordering: Int?,
    @SerializedName("rofdomfd")
    val subName: String?,
    @SerializedName("lelpw")
    val status: Boolean?,
    @SerializedName("vkfmjd")
    val irancell: Boolean? = null,
    @SerializedName("dkskwpa")
    val mokhaberat: Boolean? = null,
    @SerializedName("lhokjrke")
    val hamrahaval: Boolean? = null,
    @SerializedName("jgnbjmfj")
    val rightel: Boolean? = null,
    @SerializedName("sxcfsdvf4g")
    val allIsp: Boolean? = null,
    @SerializedName("ewjhfiuwer")
    val isPremiumServer: Boolean? = null,
    @SerializedName("trygfd")
    val timeOut: Long? = null,
    val connected: Boolean?,
    val selected: Boolean?,
    val isPremium: Boolean?,
    val isExpanded: Boolean? = false,
    var tx: Long = 0,
    var rx: Long = 0
)
