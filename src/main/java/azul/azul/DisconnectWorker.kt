/*
 * Background work that, when stored preferences say a connection is live, tears the VPN down and
 * notifies the user. doWork runs on the IO dispatcher and reads the saved connection flag and
 * current config. Only for a "v2ray" config does it post the notification, stop both the SagerNet
 * service and the bound VPN service, and clear the flag. Exceptions inside that disconnect step
 * are recorded and the run still succeeds. Only a throwable outside it yields failure.
 * showNotification is static, so it can be called without a worker instance.
 */
package azul.azul

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import azul.AzulApplication
import azul.checker.logEvent
import azul.extensions.recordPrintStackTrace
import azul.service.PingServiceApiHelpers
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.homei.MainAzulActivity
import azul.vpn.android.R

import io.nekohasekai.extensions.getAndroidId
import io.nekohasekai.sagernet.SagerNet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisconnectWorker(
    val context: Context,
    params: WorkerParameters,
    val preferencesManager: PreferencesManager
) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Comparing to true treats a null flag as not connected, so nothing happens and the
            // worker still returns success.
            if (preferencesManager.isConnected == true) {
                try {
                    val config = preferencesManager.currentConfig
                    // Any other config type, or a missing config, skips the stop but still reaches
                    // logEvent below.
                    if (config != null && config.type == "v2ray") {

                        // The notification is posted before the services are stopped.
                        if (preferencesManager.isConnected == true)
                            showNotification(context)

                        // Disconnect now
                        SagerNet.Companion.stopService()
                        // If mConn or its service is null, the safe calls skip stopVPN without
                        // error.
                        AzulApplication.mConn?.service?.stopVPN()
                        // Clearing the flag means a later run finds isConnected false and does
                        // nothing.
                        preferencesManager.isConnected = false
                    }
                    logEvent(6)
                } catch (e: Exception) {
                    // The exception is recorded but not rethrown, so the run still returns
                    // success.
                    e.recordPrintStackTrace()
                }

                // This is recorded on every run that saw the connected flag, tagged with the
                // getAndroidId value, whether or not a disconnect happened.
                Throwable("DisconnectWorker=> " + context.getAndroidId()).recordPrintStackTrace()
            }
            Result.success()
        } catch (e: Throwable) {
            e.recordPrintStackTrace()
            Throwable("DisconnectWorker error=> " + e.message).recordPrintStackTrace()
            // This is reached only for throwables the inner catch does not take, such as an Error
            // or a failure while reading the flag.
            Result.failure()
        }
    }

    companion object {
        @JvmStatic
        fun showNotification(context: Context) {

            // Notification channels exist only from API 26, so older versions skip channel
            // creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PingServiceApiHelpers.prepare()
                val nc = PingServiceApiHelpers.createVpnInfoChannel()

                val notificationManager =
                    context.getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(nc)
            }




            // CLEAR_TOP with SINGLE_TOP reuses an existing MainAzulActivity on top of the stack
            // instead of stacking a new one.
            val intent = Intent(context, MainAzulActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // FLAG_CANCEL_CURRENT drops any earlier matching pending intent with request code 0.
            // From Android 12 a mutability flag such as FLAG_IMMUTABLE must be given.
            val p: PendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder: NotificationCompat.Builder
            // The two branches differ only in the large icon, which is set only when SagerNet
            // provides one.
            if (SagerNet.Companion.notification_large_icon != null) {
                builder = NotificationCompat.Builder(context, "azul_vpn_info")
                    .setSmallIcon(R.drawable.ic_stat_azul)
                    .setLargeIcon(SagerNet.Companion.notification_large_icon)
                    .setContentTitle("Azul VPN")
                    .setContentText(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
                    .setContentIntent(p)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
                    )
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            } else {
                builder = NotificationCompat.Builder(context, "azul_vpn_info")
                    .setSmallIcon(R.drawable.ic_stat_azul)
                    .setContentTitle("Azul VPN")
                    .setContentText(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
                    .setContentIntent(p)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
                    )
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            }

            // The fixed id 20 means a new disconnect notification replaces one still shown instead
            // of adding another.
            with(NotificationManagerCompat.from(context)) {
                // notificationId is a unique int for each notification that you must define
                notify(20, builder.build())
            }
        }
    }
}
