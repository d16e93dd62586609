/*
 * Runs app-wide setup for the VPN client: it configures the SagerNet notification and launch
 * intent, supplies a Hilt-backed WorkManager configuration, connects to the SagerNet service and
 * reports traffic usage through ConfigRepository. Usage is sent on every SagerNet.trafficData
 * emission and again when the service enters Stopping, using the last TrafficData cached by
 * cbTrafficUpdate. The companion holds state shared across the app: the application instance, the
 * last service state and the connectionStatus LiveData. When connectionStatus becomes
 * Disconnected, notifications are cancelled and preferencesManager.isConnected is cleared.
 * attachBaseContext runs before onCreate, so the static application reference is set before any of
 * this.
 */
package azul

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration

import azul.extensions.recordPrintStackTrace
import azul.network.models.userUsage.UserUsageReq
import azul.network.repositories.ConfigRepository
import azul.storage.sharedpreferences.PreferencesManager
import azul.storage.sharedpreferences.PreferencesManager.Companion.write
import azul.ui.homei.MainAzulActivity
import azul.ui.homei.MainViewModel
import azul.vpn.android.R

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.HiltAndroidApp

import io.nekohasekai.cisco.core.VPNConnector
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.SpeedDisplayData
import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.bg.SagerConnection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltAndroidApp
class AzulApplication : Hilt_AzulApplication(), SagerConnection.Callback,
    androidx.work.Configuration.Provider {

    companion object {
        /**
         * Assigned in attachBaseContext; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: AzulApplication
        @JvmField
        val connectionStatus = MutableLiveData<MainViewModel.ConnectionStatus>()
        @JvmField
        var currentState: BaseService.State? = null
        @JvmField
        var mConn: VPNConnector? = null
        @JvmStatic
        fun toBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val width = if (drawable.bounds.isEmpty) drawable.intrinsicWidth else drawable.bounds.width()
            val height = if (drawable.bounds.isEmpty) drawable.intrinsicHeight else drawable.bounds.height()
            val bitmap = Bitmap.createBitmap(if (width <= 0) 1 else width, if (height <= 0) 1 else height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // This changes the bounds of the drawable that was passed in, not of a copy.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
        SagerNet.setNotificationIcon(R.drawable.ic_stat_azul)
        val intent = Intent(this, MainAzulActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, and
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 or later.
        SagerNet.setConfigureIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        SagerNet.applicationID = "azul.vpn.android"
    }

    @Inject
    public lateinit var workerFactory: HiltWorkerFactory

    @Inject
    public lateinit var preferencesManager: PreferencesManager


    @Inject
    public lateinit var configRepository: ConfigRepository

    /**
     * Reads the injected workerFactory, so the getter must not be used before Hilt injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    private val connection = SagerConnection(1, true)

    /**
     * Latest counters from cbTrafficUpdate; cleared on Connecting and read on Stopping.
     */
    var traffic: TrafficData? = null
    override fun cbSpeedUpdate(stats: SpeedDisplayData) {

    }

    override fun cbTrafficUpdate(data: TrafficData) {
        traffic = data

    }

    override fun onCreate() {
        super.onCreate()

        // If loading or converting the icon fails, the error is logged and recorded, and startup
        // continues without the large icon.
        try {
            SagerNet.notification_large_icon =
                ContextCompat.getDrawable(this, R.mipmap.ic_launcher_round)?.let {
                    toBitmap(
                        it
                    )
                }
        } catch (e: Exception) {
            Log.e("teesssst", e.message.toString())
            Throwable("ICON_NOTIFICATION=>${e.message}").recordPrintStackTrace()
        }
        FirebaseApp.initializeApp(this)
        // Passing this as the callback routes stateChanged and cbTrafficUpdate to this class.
        connection.connect(this, this)

        SagerNet.trafficData.observeForever {
            // Each emission starts a new coroutine; collect only drives the flow, and its results
            // are ignored.
            GlobalScope.launch(Dispatchers.Main) {
                val userUsageRep = UserUsageReq(
                    it.rx,
                    it.tx,
                    preferencesManager.currentConfig?.type.toString()
                )

                configRepository.userUsage(userUsageRep).collect { status ->
                }
            }
        }

        connectionStatus.observeForever {

            if (it is MainViewModel.ConnectionStatus.Disconnected) {

                try {
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // Cancels the fixed ids first; activeNotifications exists only from API 23,
                    // hence the version check below.
                    val arrayOfInt =
                        intArrayOf(1, 2, 7) //ids of notifications
                    var i = 0
                    while (i < arrayOfInt.size) {

                        notificationManager.cancel(arrayOfInt[i])
                        i++
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (notification in notificationManager.activeNotifications) {
                            notificationManager.cancel(notification.id)
                        }
                    }
                } catch (e: Exception) {
                    e.recordPrintStackTrace()
                }

                // Set outside the try block, so it runs even when cancelling fails.
                preferencesManager.isConnected = false
            }
        }

        FirebaseMessaging.getInstance().subscribeToTopic("base-officialversion-333")
        FirebaseMessaging.getInstance().subscribeToTopic("base-official")

        // Store the current version and reset the base URL when it changed
        var currentVersion: Int? =
            preferencesManager.prefs.getInt("currentVersion", 0)

        // On first run the key is missing, so 0 is returned: 333 is stored, baseUrl is set, and
        // return ends onCreate.
        if (currentVersion == 0) {
            preferencesManager.prefs.write("currentVersion", 333)
            preferencesManager.baseUrl = "http://203.0.113.10"
            return
        }
        // Nothing was written since the first read, so this value matches it: a stored 332 is
        // rewritten to 333 and baseUrl is reset, while a stored 333 changes nothing.
        currentVersion =
            preferencesManager.prefs.getInt("currentVersion", 0)
        if (currentVersion != 333) {
            preferencesManager.prefs.write("currentVersion", 333)
            preferencesManager.baseUrl = "http://203.0.113.10"
        }

    }

    override fun onServiceConnected(service: ISagerNetService) {

    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        // Repeated deliveries of the same state are ignored, so each transition reports usage
        // once.
        if (currentState == state) return
        currentState = state
        when (state) {
            BaseService.State.Connecting -> {
                // Drops counters from the previous session so Stopping never reports them.
                traffic = null
            }

            BaseService.State.Stopping -> {
                GlobalScope.launch(Dispatchers.Main) {
                    // After 200 ms, the request includes any traffic update delivered in that
                    // time; rx and tx are null if none arrived after Connecting.
                    kotlinx.coroutines.delay(200)
                    val userUsageRep = UserUsageReq(
                        traffic?.rx,
                        traffic?.tx,
                        preferencesManager.currentConfig?.type.toString()
                    )
                    configRepository.userUsage(userUsageRep).collect {
                    }
                }

            }

            else -> {}
        }
    }
}
