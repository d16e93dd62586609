/*
 * Waits half a second, then queues one log-upload work request through WorkManager for a
 * disconnect with status id 4 and port 333. Every other field is copied from the arguments and the
 * preferences.
 */
package azul.checker

import azul.extensions.orZero
import androidx.work.WorkManager
import azul.network.models.log.AddLogRequest
import azul.storage.sharedpreferences.PreferencesManager
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.delay

suspend fun limitTimeDisconnect5(
    currentConfigId: Int?,
    isp: String?,
    preferences: PreferencesManager?,
    serverName: String?,
    deviceId: String?
) {
    // Suspends without blocking the thread. If the calling coroutine is cancelled during the wait,
    // nothing is enqueued.
    delay(500)
    val workManager = WorkManager.getInstance(SagerNet.application)

    // Absent nullable values passed through toString(), such as isp or the connection type, are
    // sent as the text "null" rather than as null.
    workManager.enqueue(
        workAddLog(
            AddLogRequest(
                logStatusId = 4,
                configId = currentConfigId.orZero(),
                status = "Limit time Disconnect 5",
                serverCode = serverName,
                ads = preferences?.config?.ads,
                configPort = 333,
                ip = preferences?.userIp?.asX.toString(),
                isp = isp.toString(),
                location = preferences?.userIp?.query.toString(),
                deviceId = deviceId,
                connectionType = preferences?.currentConfig?.type.toString()
            )
        )
    )
}
