/*
 * Reads the reported link bandwidth of the active network synchronously and passes it to the
 * callback. Each call to checkNetworkSpeed ends in exactly one callback. It reports an error when
 * the connectivity service, the active network or its capabilities are missing, or when the
 * network is neither cellular nor Wi-Fi. Otherwise it passes the download and upload figures.
 */
package azul.extensions.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkSpeedChecker(private val callback: NetworkSpeedCallback) {

    private val TAG = "NetworkSpeedChecker"

    fun checkNetworkSpeed(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager == null) {
            callback.onNetworkError("Connectivity manager not available")
            return
        }

        val network = connectivityManager.activeNetwork
        if (network == null) {
            callback.onNetworkError("No active network")
            return
        }

        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities == null) {
            callback.onNetworkError("Network capabilities not available")
            return
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        ) {
            // These are the system's bandwidth estimates for the link, not a measured transfer
            // rate.
            val downloadSpeed = networkCapabilities.linkDownstreamBandwidthKbps
            val uploadSpeed = networkCapabilities.linkUpstreamBandwidthKbps
            callback.onNetworkSpeedDetected(downloadSpeed, uploadSpeed)
        } else {
            callback.onNetworkError("Unsupported network type")
        }
    }
}
