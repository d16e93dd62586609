/*
 * Response model for a first-connection record.
 */
package azul.network.models.setfirstconnection

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON keys created_at and user_time onto camelCase properties; every
 * field is nullable.
 */
data class GetFirstConnectionRes(
    @SerializedName("created_at")
    val createdAt: Long?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("uniqueId")
    val uniqueId: String?,
    @SerializedName("user_time")
    val userTime: Long?,
)
