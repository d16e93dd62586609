/*
 * Handles string results delivered to a ValueCallback and branches on a fixed integer code. Code 0
 * stores a base URL in preferences and then starts API calls. Code 1 fills profile counters from
 * three comma-separated numbers. Any other code treats the value as an image source and displays
 * it. Double quotes are removed from the value before it is used. The stored host is cast to
 * MainAzulActivity or ProfileImageActivity depending on the code, so the code must match the
 * activity passed in.
 */
package azul.ui.homei

import android.view.View
import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import azul.azul.ui.tools.profiledownloader.ProfileImageActivity
import azul.base.BaseActivityWithBinding
import azul.extensions.getIsp
import azul.extensions.recordPrintStackTrace
import azul.extensions.gone
import azul.extensions.loadImageUrl
import azul.extensions.toFormattedPrice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebViewValueCallback(activity: Hilt_MainAzulActivity<*>, private val classId: Int) :
    ValueCallback<String> {

    private var host: BaseActivityWithBinding<*>

    init {
        host = activity
    }

    override fun onReceiveValue(value: String?) {
        when (classId) {
            0 -> {
                // The raw value and the ISP are wrapped in a Throwable and passed to
                // recordPrintStackTrace.
                Throwable(
                    "Get-Base-URl-t=> " +
                            "official==>" + (value as String) + " isp=> " +
                            (host as MainAzulActivity).getIsp(
                                (host as MainAzulActivity).preferenceManager
                            )
                ).recordPrintStackTrace()
                // The base URL is replaced only if something is left after removing quotes. For
                // example, "\"\"" leaves an empty string and the old URL is kept.
                if (value.replace("\"", "").isNotEmpty() &&
                    value.replace("\"", "") != ""
                )
                    (host as MainAzulActivity).preferenceManager.baseUrl =
                        value.replace("\"", "")
                // Do next and then call api
                (host as MainAzulActivity).viewModel.viewModelScope.launch {
                    // callApis runs after a 200 ms delay in viewModelScope, whether or not the
                    // base URL changed.
                    delay(200)
                    (host as MainAzulActivity).viewModel.callApis()
                }
            }

            1 -> {
                val s = value as String?
                val b = s?.replace("\"", "")?.split(",")
                // Exactly three fields are required. For example, "\"12, 340, 56\"" gives posts
                // 12, followers 340 and following 56. A non-numeric field makes toInt throw.
                if (b != null && b.size == 3) {
                    val n1 = b[0].trim()
                    val n2 = b[1].trim()
                    val n3 = b[2].trim()
                    // Update UI
                    (host as ProfileImageActivity).binding.tvFollowers.text = n2.toInt().toFormattedPrice()
                    (host as ProfileImageActivity).binding.tvFollowing.text = n3.toInt().toFormattedPrice()
                    (host as ProfileImageActivity).binding.tvPosts.text = n1.toInt().toFormattedPrice()
                    println("Posts: $n1, Followers: $n2, Following: $n3")
                } else {
                    println("Failed to read values.")
                }
            }

            else -> {
                // A non-empty value hides the input card and search button, then loads the image
                // with quotes removed into the image card.
                val s = value as String?
                if (s != null && s.isNotEmpty()) {
                    println("Image source: $s")
                    (host as ProfileImageActivity).binding.cvInput.gone()
                    (host as ProfileImageActivity).binding.btnSearch.gone()
                    (host as ProfileImageActivity).binding.cvImage.visibility = View.VISIBLE
                    (host as ProfileImageActivity).binding.ivImage.loadImageUrl(
                        s.replace(
                            "\"",
                            ""
                        )
                    )
                } else {
                    println("Failed to get image source.")
                }
            }

        }
    }
}
