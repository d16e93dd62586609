package azul.azul.network.models.userUsage

import com.google.gson.annotations.SerializedName

data class GetUserUsageRequest(
    @SerializedName("user_id")
    private val userId: String?,

    @Transient
    var method: String?,

    @Transient
    var languageCode: String?
)
