/*
 * Android utility extensions: clipboard copy, notification clearing, device checks (developer
 * options, emulator build signs, installed packages, physical screen diagonal), version-aware
 * reads of Parcelable and Serializable values, and two connectivity probes. Each version-aware
 * reader branches on SDK_INT at TIRAMISU. On API 33+ it calls the class-typed getter, and below
 * that the deprecated untyped one, so callers get a typed nullable result on every level. The
 * probes are suspend functions. One runs a blocking HTTP GET on the IO dispatcher, and the other
 * suspends until a repository flow first yields Success or Failure. The functions share no state
 * and need no call order.
 */
package azul.extensions

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.widget.Toast
import azul.network.base.Failure
import azul.network.base.State
import azul.network.base.Success
import azul.network.repositories.ConfigRepository
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

fun String.copyToClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
    // Builds a plain-text clip holding the receiver string, with a blank label.
    val clip = ClipData.newPlainText("", this)
    clipboard.setPrimaryClip(clip)
}

fun dismissAllNotifications(context: Context) {
    try {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // These fixed ids are cancelled first, and cancelling an id with no live notification does
        // nothing.
        val notificationIds = intArrayOf(1, 2, 7)
        for (notificationId in notificationIds)
            mNotificationManager.cancel(notificationId)
        // activeNotifications needs API 23 and lists only this app's posted notifications, so this
        // loop clears whatever the fixed ids missed.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            for (sbn in mNotificationManager.activeNotifications)
                mNotificationManager.cancel(sbn.id)
        }
    } catch (e: Exception) {
        // Any failure, such as a missing service, goes to recordPrintStackTrace instead of
        // propagating to the caller.
        recordPrintStackTrace(e)
    }
}

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo? {
    // API 33+ takes the flags wrapped in PackageInfoFlags, and lower levels use the deprecated Int
    // overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION") this.getPackageInfo(packageName, flags)
    }
}
fun Context.isDeveloperOptionsEnabled(): Boolean {
    // If the setting is unset, the default 0 is returned, so the result is false.
    return Settings.Secure.getInt(
        contentResolver,
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
    ) != 0
}
fun isEmulator(): Boolean {
    // Returns true as soon as any one of these build-property patterns matches, and false if none
    // do.
    return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk" == Build.PRODUCT
}
fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        // Only existence matters, so the returned info is discarded, and a missing package shows
        // up as NameNotFoundException.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

    fun Context.isScreenSizeBelowThreshold(thresholdInches: Double): Boolean {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Pixels divided by the physical dots per inch on each axis give inches. For example, 1080
        // x 1920 px at 440 dpi on both axes gives about 2.45 x 4.36 in.
        val widthInches: Float = displayMetrics.widthPixels / displayMetrics.xdpi
        val heightInches: Float = displayMetrics.heightPixels / displayMetrics.ydpi
        // The diagonal is found by Pythagoras: sqrt(2.45² + 4.36²) ≈ 5.0 in, so a threshold of 6.0
        // returns true.
        val diagonalInches = sqrt(widthInches.toDouble().pow(2.0) + heightInches.toDouble().pow(2.0))

        return diagonalInches < thresholdInches
    }

/** Since TIRAMISU (API 33), the getParcelableExtra method received a new parameter **/
@OptIn(ExperimentalContracts::class)
inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? {
    // Lets the compiler treat the receiver as non-null wherever a non-null result came back.
    contract {
        returnsNotNull() implies (this@parcelable != null)
    }
    return when {
        // On API 33+ the class-typed getter is used, and older levels use the deprecated untyped
        // overload, whose result is inferred as T.
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
            getParcelableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableExtra(key)
    }
}
/** Since TIRAMISU (API 33), the getParcelableArrayList method received a new parameter **/
@OptIn(ExperimentalContracts::class)
inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    contract {
        returnsNotNull() implies (this@parcelableArrayList != null)
    }
    return when {
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
            this.getParcelableArrayList(key, T::class.java)
        else -> @Suppress("DEPRECATION") this.getParcelableArrayList(key)
    }
}

suspend fun pingGoogle(scope: CoroutineScope, server: String? = null): Boolean {
    return try {
        withContext(Dispatchers.IO) {
            // Falls back to a fixed public echo endpoint when no server is given.
            val url = URL(server ?: "https://httpbin.org/get")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Timeouts are in milliseconds: at most 2 s to connect and 3 s per read, so an
            // unreachable host fails quickly into the catch.
            connection.connectTimeout = 2000
            connection.readTimeout = 3000

            connection.connect()
            // Only status 200 counts as connected, so 204 or any other code gives false.
            val responseCode = connection.responseCode
            val isConnected = if(responseCode == HttpURLConnection.HTTP_OK) {
                // The body is read in full and closed by use before success is reported.
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                true
            } else false

            connection.disconnect()
            isConnected
        }
    } catch (e: Exception) {
        // Timeouts, DNS failures and malformed URLs all end here and return false.
        Log.e("teestt reeeeesss", "Exception: ${e.message}")
        false
    }
}

/**
 * Suspends the caller until the launched collector resumes it. The result is true on the first
 * Success, and false on the first Failure or on any non-cancellation exception.
 */
suspend fun pingServer(scope: CoroutineScope, configRepository: ConfigRepository): Boolean = suspendCancellableCoroutine { cont ->
    val job = scope.launch {
        try {
            // State emissions are ignored, so the caller stays suspended until a Success or
            // Failure arrives.
            configRepository.getPing().collect { response ->
                when(response) {
                    is Success -> {
                        val success = response.successData
                        cont.resume(true)
                    }
                    is Failure -> {
                        val error = response.errorData
                        cont.resume(false)
                    }
                    is State -> Unit
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is passed on to the caller as an exception instead of being turned into
            // false.
            cont.resumeWithException(e)
        } catch (e: Exception) {
            cont.resume(false)
        }
    }

    // Если сопрограмма отменена, отменяем и задание
    cont.invokeOnCancellation {
        job.cancel()
    }
}
/** Since TIRAMISU (API 33), the getSerializableExtra method received a new parameter **/
@OptIn(ExperimentalContracts::class)
inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
    contract {
        returnsNotNull() implies (this@serializable != null)
    }
    return when {
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
            getSerializableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as T?
    }
}

/** Since TIRAMISU (API 33), the getParcelableArrayListExtra method received a new parameter **/
@OptIn(ExperimentalContracts::class)
inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? {
    contract {
        returnsNotNull() implies (this@parcelableArrayList != null)
    }
    return when {
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
            getParcelableArrayListExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
    }
}

/** Since TIRAMISU (API 33), the getParcelable method received a new parameter **/
@OptIn(ExperimentalContracts::class)
inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? {
    contract {
        returnsNotNull() implies (this@parcelable != null)
    }
    return when {
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
            getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key)
    }
}

/** Since TIRAMISU (API 33), the getSerializable method received a new parameter **/
@OptIn(ExperimentalContracts::class)
inline fun <reified T: Serializable> Bundle.serializable(key: String): T? {
    contract {
        returnsNotNull() implies (this@serializable != null)
    }
    return when {
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
            this.getSerializable(key, T::class.java)
        else -> @Suppress("DEPRECATION") this.getSerializable(key) as T?
    }
}
