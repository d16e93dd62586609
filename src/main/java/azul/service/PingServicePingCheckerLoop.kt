/*
 * Repeatedly waits one ping interval and, whenever the connection status is FullConnected,
 * replaces the current job with a new checkPing coroutine. The loop ends only when the passed
 * scope stops being active. Each new coroutine is added to coroutineJobs so it is tracked with the
 * service's other jobs.
 */
package azul.service

import android.util.Log
import azul.AzulApplication
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.homei.MainViewModel.ConnectionStatus.Connecting
import azul.ui.homei.MainViewModel.ConnectionStatus.FullConnected
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun PingService.pingCheckerLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        Log.e(
            "service Connected===>",
            preferencesManager!!.prefs.getBoolean("USER_CONNECTED", false).toString()
        )
        Log.e(
            "service connectionStatus===>",
            AzulApplication.connectionStatus.value.toString()
        )
        // Ping interval comes from the current config, 4 seconds otherwise
        var time = 4000L
        val openAd =
            PreferencesManager.getInstance(SagerNet.application)
        val configG = openAd?.currentConfig
        val timeG = configG?.ping_time
        // The config's ping_time replaces the 4000 ms default only when the preferences instance,
        // its current config and ping_time are all non-null.
        if (openAd != null && configG != null && timeG != null) {
            time = timeG
        }
        delay(time)
        if (
            (
                    preferencesManager!!.prefs.getBoolean("USER_CONNECTED", false)
                        || AzulApplication.connectionStatus.value is Connecting
                    )
            && AzulApplication.connectionStatus.value is FullConnected
        ) {
            // Cancelling and clearing job first keeps the previous ping job from running alongside
            // the new checkPing coroutine.
            job?.cancel()
            job = null
            val mJob1 = GlobalScope.launch {
                checkPing(this)
            }
            coroutineJobs.add(mJob1)
        }

    }
}
