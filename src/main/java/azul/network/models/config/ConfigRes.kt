/*
 * Server-sent app configuration that can pass between Android components as a Parcelable. Every
 * field is nullable and defaults to null, so a partial payload still builds. @Keep stops code
 * shrinking from renaming or removing the class and its fields.
 */
package azul.network.models.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ConfigRes(
    val baseUrl: String? = null,
    val pingDomain: String? = null,
    val app_url: String? = null,
    val support_link: String? = null,
    val warningMessage: String? = null,
    val revers_ip: String? = null,
    val available: Boolean? = null,
    val minVersion: Int? = null,
    val currentVersion: Int? = null,
    val ads: Boolean? = null,
    val firebase_report: Boolean? = null,
    val show_servers: Boolean? = null,
    val firstSelected: Boolean? = null,
    val ipEnable: Boolean? = null,
    val sort_isp: Boolean? = null,
    val random: Boolean? = null,
    val autoDisconnect: Boolean? = null,
    val free_plan_time: Long? = null
) : Parcelable
