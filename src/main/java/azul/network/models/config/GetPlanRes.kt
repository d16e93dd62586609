/*
 * Gson reads a plan response into this class: id, plan, description, user id, days remaining, and
 * start and end timestamps kept as strings.
 */
package azul.network.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check every field.
 */
@Keep
data class GetPlanRes(
    @SerializedName("daysRemaining")
    val daysRemaining: Int?,
    @SerializedName("end_ts")
    val endTs: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("plan")
    val plan: String?,
    @SerializedName("start_ts")
    val startTs: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("description")
    val description: String?
)
