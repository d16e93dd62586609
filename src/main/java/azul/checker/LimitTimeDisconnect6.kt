/*
 * Waits half a second, then queues a work request built by workAddLog with status id 6 and its own
 * label. All other fields are filled exactly as in limitTimeDisconnect5.
 */
package azul.checker

import azul.extensions.orZero
import androidx.work.WorkManager
import azul.network.models.log.AddLogRequest
import azul.storage.sharedpreferences.PreferencesManager
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.delay

suspend fun limitTimeDisconnect6(
    currentConfigId: Int?,
    isp: String?,
    preferences: PreferencesManager?,
    serverName: String?,
    deviceId: String?
) {
    // The delay is cancellable, so cancelling the caller before it ends skips logging.
    delay(500)
    val workManager = WorkManager.getInstance(SagerNet.application)

    // ip, isp, location and connectionType go through toString(), so a missing value arrives as
    // the string "null".
    workManager.enqueue(
        workAddLog(
            AddLogRequest(
                logStatusId = 6,
                configId = currentConfigId.orZero(),
                status = "limit time disconnected 6",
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
