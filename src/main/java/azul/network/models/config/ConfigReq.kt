package azul.network.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// method and languageCode are declared by the request base class
@Keep
data class ConfigReq(
    @SerializedName("current_version")
    var currentVersion: Int? = null,
    var type: String? = null,
    @Transient
    override var method: String? = null,
    override var languageCode: String? = null
) : BaseReq()
