package azul.extensions.utils

/**
 * Receives either the link bandwidth estimates in kbps or an error message.
 */
interface NetworkSpeedCallback {
    fun onNetworkSpeedDetected(downloadSpeedKbps: Int, uploadSpeedKbps: Int)
    fun onNetworkError(error: String)
}
