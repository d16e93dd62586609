/*
 * Small helpers for decoding Base64 text, converting dp to pixels, formatting a countdown and
 * checking connectivity. Each one works on its own, and none of them keeps state.
 */
package azul.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Base64
import android.util.TypedValue

import java.nio.charset.Charset

/**
 * Decodes the Base64 receiver and turns the bytes into text using the platform's default charset.
 */
fun String.convertToConfig() = String(Base64.decode(this, Base64.DEFAULT), Charset.defaultCharset())

fun Int.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * Counts from now to the receiver's epoch millis. The hours wrap at 24, so whole days are dropped.
 * For example, 3,725,000 ms ahead gives 01:02:05.
 */
fun Long.formatTimeDifference(): String {
    val diffInMs = (this - System.currentTimeMillis())

    val diffInSec: Long = diffInMs / 1000 % 60
    val diffInMin: Long = diffInMs / (1000 * 60) % 60
    val diffInHr: Long = diffInMs / (1000 * 60 * 60) % 24

    return String.format("%02d:%02d:%02d", diffInHr, diffInMin, diffInSec)
}

fun Activity.isNetworkAvailable(): Boolean {
    val manager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = manager.activeNetworkInfo
    var isAvailable = false
    // Reports true only when there is an active network that is both connected-or-connecting and
    // available.
    if (networkInfo != null && networkInfo.isConnectedOrConnecting && networkInfo.isAvailable) {
        isAvailable = true
    }
    return isAvailable
}
