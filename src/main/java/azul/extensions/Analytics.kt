/*
 * Records a connection status change in three places: a Firebase Analytics "Connect_Status" event,
 * an optional Throwable passed to recordPrintStackTrace, and a delayed WorkManager enqueue built
 * from an AddLogRequest. The server name, server id, Android id and ISP are read once up front
 * from PreferencesManager and the application. Each status code from 1 to 5 then fills in its own
 * label texts and AddLogRequest arguments. The analytics event is logged after the branches on
 * every call, whatever the code.
 */
package azul.extensions

import android.os.Bundle
import androidx.work.impl.WorkManagerImpl
import azul.azul.extensions.getAndroidId
import azul.extensions.workmanager.workAddLog
import azul.network.models.log.AddLogRequest
import azul.storage.sharedpreferences.PreferencesManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * connectStatus is tested against 1 through 5 in separate if blocks. Any other value adds no
 * connect_status entry and queues no work, but the event still goes out with its server entry.
 */
fun logEvent(connectStatus: Int) {
    val bundle: Bundle
    bundle = Bundle()
    val prefs = PreferencesManager.getInstance(SagerNet.application)
    val id: String = getAndroidId(SagerNet.application)
    // With no preferences or no current config this becomes the literal "null-null", because
    // Kotlin writes a null as "null" in string templates.
    val serName = "${prefs?.currentConfig?.name}-${prefs?.currentConfig?.subName}"
    val serId = prefs?.currentConfig?.serverId
    // isp stays null when prefs is null, and the isp.toString() calls below then pass the text
    // "null".
    val isp = prefs?.let { SagerNet.application.getIsp(it) }
    //connect server
    if (connectStatus == 1) {
        bundle.putString("connect_status", "connected $serName")
        // The check passes when prefs, config or firebase_report is null as well as when it is
        // true, so only an explicit false skips the report.
        if (prefs?.config?.firebase_report != false) {
            recordPrintStackTrace(Throwable("Connect_Status connected   Server=> $serName id=>${prefs?.currentConfig?.serverId}"))
        }
        // The coroutine runs on GlobalScope, which is tied to no lifecycle, and waits 500 ms
        // before enqueuing, so logEvent returns first. serId, serName, isp and id were captured at
        // call time, but userIp and currentConfig.type are read only after the delay and reflect
        // the preferences at that later moment.
        GlobalScope.launch {
            delay(500)
            // The first AddLogRequest argument is the numeric status and the third is its label;
            // the result of workAddLog is what WorkManager enqueues.
            WorkManagerImpl.getInstance(SagerNet.application).enqueue(
                    AddLogRequest(
                            1,
                            serId.orZero(),
                            "Connect",
                            serName,
                            prefs?.userIp?.asX.toString(),
                            isp.toString(),
                            prefs?.userIp?.query.toString(),
                            id,
                            prefs?.currentConfig?.type.toString()
                    ).workAddLog(),
            )
        }

    }
    //disconnect server
    if (connectStatus == 2) {
        bundle.putString("connect_status", "app disconnected $serName")
        if (prefs?.config?.firebase_report != false) {
            recordPrintStackTrace(Throwable("Connect_Status app disconnected   Server=> $serName id=>${prefs?.currentConfig?.serverId}"))
        }
        GlobalScope.launch {
            delay(500)
            WorkManagerImpl.getInstance(SagerNet.application).enqueue(
                    AddLogRequest(
                            2,
                            serId.orZero(),
                            "App Disconnect",
                            serName,
                            prefs?.userIp?.asX.toString(),
                            isp.toString(),
                            prefs?.userIp?.query.toString(),
                            id,
                            prefs?.currentConfig?.type.toString()
                    ).workAddLog(),
            )
        }

    }

    if (connectStatus == 3) {
        bundle.putString("connect_status", "user disconnected $serName")
        if (prefs?.config?.firebase_report != false) {
            recordPrintStackTrace(Throwable("Connect_Status user disconnected   Server=> $serName id=>${prefs?.currentConfig?.serverId}"))
        }
        GlobalScope.launch {
            delay(500)
            WorkManagerImpl.getInstance(SagerNet.application).enqueue(
                    AddLogRequest(
                            3,
                            serId.orZero(),
                            "User Disconnect",
                            serName,
                            prefs?.userIp?.asX.toString(),
                            isp.toString(),
                            prefs?.userIp?.query.toString(),
                            id,
                            prefs?.currentConfig?.type.toString()
                    ).workAddLog(),
            )
        }
    }

    // Status 4 follows the same steps as the blocks above, differing only in its label texts and
    // numeric code.
    if (connectStatus == 4) {
        bundle.putString("connect_status", "Limit time Disconnect 4 $serName")
        if (prefs?.config?.firebase_report != false) {
            recordPrintStackTrace(Throwable("Connect_Status Limit time Disconnect 4 Server=> $serName id=>${prefs?.currentConfig?.serverId}"))
        }
        GlobalScope.launch {
            delay(500)
            WorkManagerImpl.getInstance(SagerNet.application).enqueue(
                    AddLogRequest(
                            4,
                            serId.orZero(),
                            "Limit time Disconnect 4",
                            serName,
                            prefs?.userIp?.asX.toString(),
                            isp.toString(),
                            prefs?.userIp?.query.toString(),
                            id,
                            prefs?.currentConfig?.type.toString()
                    ).workAddLog(),
            )
        }
    }

    if (connectStatus == 5) {
        bundle.putString("connect_status", "time finish disconnected 5 $serName")
        if (prefs?.config?.firebase_report != false) {
            recordPrintStackTrace(Throwable("Connect_Status time finish disconnected  5 Server=> $serName id=>${prefs?.currentConfig?.serverId}"))
        }
        GlobalScope.launch {
            delay(500)
            WorkManagerImpl.getInstance(SagerNet.application).enqueue(
                    AddLogRequest(
                            4,
                            serId.orZero(),
                            "Limit time Disconnect 5",
                            serName,
                            prefs?.userIp?.asX.toString(),
                            isp.toString(),
                            prefs?.userIp?.query.toString(),
                            id,
                            prefs?.currentConfig?.type.toString()
                    ).workAddLog(),
            )
        }
    }

    // This is written on every call, after whichever branch ran, so the event carries the server
    // even for unknown codes.
    bundle.putString("server", "$serName id=>${prefs?.currentConfig?.serverId}")
    // The event name is "Connect_Status" for every code; the codes differ only in the bundle's
    // connect_status string.
    Firebase.analytics.logEvent("Connect_Status", bundle)
}
