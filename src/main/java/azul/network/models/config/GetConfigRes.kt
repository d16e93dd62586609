/*
 * Carries the JSON "android" config object and an optional maintenance flag, and is Parcelable so
 * it can travel in Android bundles.
 */
package azul.network.models.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetConfigRes(
    @SerializedName("android")
    val android: ConfigRes,
    val maintenance: Boolean? = null
) : Parcelable
