/*
 * Builds a connection label from the stored user IP's isp and org, prefixed with "WIFI|" when the
 * active network uses Wi-Fi.
 */
package azul.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import azul.storage.sharedpreferences.PreferencesManager

fun Context.getIsp(preferencesManager: PreferencesManager): String {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With no active network the capabilities are null, so the label gets no prefix; a null
        // userIp prints "null" in each field, e.g. "null|null".
        val network = cm.getNetworkCapabilities(cm.activeNetwork)
        if (network != null && (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {
            "WIFI|${preferencesManager.userIp?.isp}|${preferencesManager.userIp?.org}"
        } else {
            "${preferencesManager.userIp?.isp}|${preferencesManager.userIp?.org}"
        }
    } else {
        // Below API 23, the older network-info type check decides the prefix.
        val info = cm.activeNetworkInfo
        if (info != null && info.type == ConnectivityManager.TYPE_WIFI)
            "WIFI|${preferencesManager.userIp?.isp}|${preferencesManager.userIp?.org}"
        else "${preferencesManager.userIp?.isp}|${preferencesManager.userIp?.org}"
    }
}
