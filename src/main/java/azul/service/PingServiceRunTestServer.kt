/*
 * Tests the server at index by setting it up by type, saving it as CURRENT_CONFIG and starting the
 * service. After 1.5 seconds it either advances index on failure, or stops testing and starts the
 * ping checker on success. Once index reaches the end of servers, it leaves the foreground and
 * cancels the jobs instead.
 */
package azul.service

import android.util.Log
import azul.AzulApplication
import azul.checker.adpos
import azul.checker.adpov
import azul.storage.sharedpreferences.PreferencesManager
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.bg.BaseService
import kotlinx.coroutines.delay

suspend fun PingService.runTestServer() {
    if (index < servers.size) {
        delay(500)
    } else {
        stopForeground(true)
        job?.cancel()
        job = null
        jobTest?.cancel()
        return
    }

    val obj = servers[index]
    // Types other than v2ray and ssh get no setup step but are still saved and started.
    when (obj.type) {
        "v2ray" -> {
            adpov(obj, this)
        }

        "ssh" -> {
            adpos(obj, this)
        }
    }
    PreferencesManager.write(preferencesManager!!.prefs, "CURRENT_CONFIG", obj)
    SagerNet.startService()
    delay(1500)
    if (AzulApplication.currentState != BaseService.State.Connected) {
        index++
        return
    }
    Log.e("start Ping", "true")
    delay(200)
    job?.cancel()
    job = null
    jobTest?.cancel()
    jobTest = null
    preferencesManager!!.isConnected = true
    startPingCheckerJob()
}
