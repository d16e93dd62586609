/*
 * Describes one purchase as Gson reads it from JSON, mapping both snake_case and camelCase keys
 * onto Kotlin properties.
 */
package azul.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key yields null, and timestamps stay raw strings that are
 * not parsed here.
 */
data class GetMyPurchaseRes(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("end_ts")
    val endTs: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("plan")
    val plan: String?,
    @SerializedName("purchase_token")
    val purchaseToken: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("start_ts")
    val startTs: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("daysRemaining")
    val daysRemaining: Int?
)
