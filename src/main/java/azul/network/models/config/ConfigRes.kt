package azul.network.models.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ConfigRes(
    @SerializedName("pingDomain") val pingDomain: String? = null,
    @SerializedName("baseUrl") val baseUrl: String? = null,
    @SerializedName("show_servers") val show_servers: Boolean? = null,
    @SerializedName("firstSelected") val firstSelected: Boolean? = null,
    @SerializedName("ads") val ads: Boolean? = null,
    @SerializedName("firebase_report") val firebase_report: Boolean? = null,
    @SerializedName("support_link") val support_link: String? = null,
    @SerializedName("app_url") val app_url: String? = null,
    @SerializedName("warningMessage") val warningMessage: String? = null,
    @SerializedName("available") val available: Boolean? = null,
    @SerializedName("min_version") val minVersion: Int? = null,
    @SerializedName("current_version") val currentVersion: Int? = null,
    @SerializedName("ipEnable") val ipEnable: Boolean? = null,
    @SerializedName("sort_isp") val sort_isp: Boolean? = null,
    @SerializedName("random") val random: Boolean? = null,
    @SerializedName("revers_ip") val revers_ip: String? = null,
    @SerializedName("autoDisconnect") val autoDisconnect: Boolean? = null,
    @SerializedName("free_plan_time") val free_plan_time: Long? = null
) : Parcelable
