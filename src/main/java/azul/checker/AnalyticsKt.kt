/*
 * Reports a connection-status event, chosen by a numeric id, to Firebase Analytics and to a
 * background log upload. logEvent gathers the current server, device and network details from
 * PreferencesManager and fills an analytics Bundle. For ids 1 to 6 it also starts a delayed
 * coroutine that enqueues a WorkManager job built by workAddLog. workAddLog turns an AddLogRequest
 * into JSON under the "ADD_LOG" input key, so AddLogWorker receives the whole request as one
 * string.
 */
package azul.checker

import android.os.Bundle
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import azul.checker.workmanager.AddLogWorker
import azul.extensions.getIsp
import azul.extensions.recordPrintStackTrace
import azul.network.models.log.AddLogRequest
import azul.storage.sharedpreferences.PreferencesManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import io.nekohasekai.extensions.getAndroidId
import io.nekohasekai.sagernet.SagerNet
import azul.extensions.orZero
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ids 1 through 6 each add a connect_status entry and queue a log upload with the matching id and
 * label. Any other id still logs the Connect_Status event, but its bundle carries only the server
 * entry and no work is enqueued. The id blocks are separate ifs, yet each compares against a
 * different constant, so at most one runs.
 */
fun logEvent(id: Int) {
    val bundle = Bundle()

    // Preferences may be null, so every later read goes through safe calls. With null preferences,
    // isp stays null and the request fields built with toString() become the text "null".
    val preferences = PreferencesManager.getInstance(SagerNet.application)

    val androidId = SagerNet.application.getAndroidId()
    val name = preferences?.currentConfig?.name
    val subName = preferences?.currentConfig?.subName
    // Kotlin's nullable string concatenation turns a missing part into the text "null". A config
    // with name "DE" and no subName gives "DE-null", and no current config at all gives
    // "null-null".
    val serverName = name + "-" + subName
    val serverId = preferences?.currentConfig?.serverId

    val isp = preferences?.let { SagerNet.application.getIsp(it) }


    // Id 1 is the connected event, sent to the log with label Connect.
    if (id==1) {
        bundle.putString("connect_status", "connected $serverName")
        // The != false test is also true for null, so the throwable is recorded unless the
        // firebase_report flag is explicitly false. Missing preferences, config or flag all count
        // as reporting enabled.
        if (preferences?.config?.firebase_report!=false){
            Throwable("Connect_Status connected   Server=> $serverName id=>${preferences?.currentConfig?.serverId}").recordPrintStackTrace()
        }
        // The coroutine runs on GlobalScope, so it is not cancelled with any caller. logEvent
        // returns, and logs the analytics event, before the upload is queued.
        GlobalScope.launch {
            // After the 500 ms pause, ads, userIp and the currentConfig type are read from
            // preferences while the request is built. serverName, serverId, isp and androidId were
            // captured when logEvent was called, so a config change in between can mix old and new
            // values in one request.
            delay(500)
            WorkManager.getInstance(SagerNet.application)
                .enqueue(workAddLog(
                    AddLogRequest(
                        1, serverId.orZero(), "Connect", serverName,
                        ads = preferences?.config?.ads,
                        current_version = 333,
                        asn = preferences?.userIp?.asX.toString(),
                        isp = isp.toString(),
                        ip = preferences?.userIp?.query.toString(),
                        userId = androidId,
                        connectionType = preferences?.currentConfig?.type.toString()
                    )
                ))
        }
    }

    // Id 2 follows the same steps as id 1, with the app-disconnect text and label App Disconnect.
    if (id==2) {
        bundle.putString("connect_status", "app disconnected $serverName")
        if (preferences?.config?.firebase_report!=false){
            Throwable("Connect_Status app disconnected   Server=> $serverName id=>${preferences?.currentConfig?.serverId}").recordPrintStackTrace()
        }
        GlobalScope.launch {
            delay(500)
            WorkManager.getInstance(SagerNet.application)
                .enqueue(
                    workAddLog(
                        AddLogRequest(
                            2, serverId.orZero(), "App Disconnect", serverName,
                            ads = preferences?.config?.ads,
                            current_version = 333,
                            asn = preferences?.userIp?.asX.toString(),
                            isp = isp.toString(),
                            ip = preferences?.userIp?.query.toString(),
                            userId = androidId,
                            connectionType = preferences?.currentConfig?.type.toString()
                        )
                    )
                )
        }
    }

    // Id 3 repeats the pattern for a disconnect the user started.
    if (id==3) {
        bundle.putString("connect_status", "user disconnected $serverName")
        if (preferences?.config?.firebase_report!=false){
            Throwable("Connect_Status user disconnected   Server=> $serverName id=>${preferences?.currentConfig?.serverId}").recordPrintStackTrace()
        }
        GlobalScope.launch {
            delay(500)
            WorkManager.getInstance(SagerNet.application)
                .enqueue(
                    workAddLog(
                        AddLogRequest(
                            3, serverId.orZero(), "User Disconnect", serverName,
                            ads = preferences?.config?.ads,
                            current_version = 333,
                            asn = preferences?.userIp?.asX.toString(),
                            isp = isp.toString(),
                            ip = preferences?.userIp?.query.toString(),
                            userId = androidId,
                            connectionType = preferences?.currentConfig?.type.toString()
                        )
                    )
                )
        }
    }

    // Ids 4 to 6 reuse the same pattern. Their labels embed the id number itself, as in "Limit
    // time Disconnect 4", and that label appears both in the bundle text and as the log request's
    // label.
    if (id==4) {
        bundle.putString("connect_status", "Limit time Disconnect 4 $serverName")
        if (preferences?.config?.firebase_report!=false){
            Throwable("Connect_Status Limit time Disconnect 4 Server=> $serverName id=>${preferences?.currentConfig?.serverId}").recordPrintStackTrace()
        }
        GlobalScope.launch {
            delay(500)
            WorkManager.getInstance(SagerNet.application)
                .enqueue(
                    workAddLog(
                        AddLogRequest(
                            4, serverId.orZero(), "Limit time Disconnect 4", serverName,
                            ads = preferences?.config?.ads,
                            current_version = 333,
                            asn = preferences?.userIp?.asX.toString(),
                            isp = isp.toString(),
                            ip = preferences?.userIp?.query.toString(),
                            userId = androidId,
                            connectionType = preferences?.currentConfig?.type.toString()
                        )
                    )
                )
        }
    }

    if (id==5) {
        bundle.putString("connect_status", "time finish disconnected 5 $serverName")
        if (preferences?.config?.firebase_report!=false){
            Throwable("Connect_Status time finish disconnected  5 Server=> $serverName id=>${preferences?.currentConfig?.serverId}").recordPrintStackTrace()
        }
        GlobalScope.launch {
            delay(500)
            WorkManager.getInstance(SagerNet.application)
                .enqueue(
                    workAddLog(
                        AddLogRequest(
                            5, serverId.orZero(), "time finish disconnected 5", serverName,
                            ads = preferences?.config?.ads,
                            current_version = 333,
                            asn = preferences?.userIp?.asX.toString(),
                            isp = isp.toString(),
                            ip = preferences?.userIp?.query.toString(),
                            userId = androidId,
                            connectionType = preferences?.currentConfig?.type.toString()
                        )
                    )
                )
        }
    }

    if (id==6) {
        bundle.putString("connect_status", "limit time disconnected 6 $serverName")
        if (preferences?.config?.firebase_report!=false){
            Throwable("Connect_Status limit time disconnected 6 Server=> $serverName id=>${preferences?.currentConfig?.serverId}").recordPrintStackTrace()
        }

        GlobalScope.launch {
            delay(500)
            WorkManager.getInstance(SagerNet.application)
                .enqueue(
                    workAddLog(
                        AddLogRequest(
                            6, serverId.orZero(), "limit time disconnected 6", serverName,
                            ads = preferences?.config?.ads,
                            current_version = 333,
                            asn = preferences?.userIp?.asX.toString(),
                            isp = isp.toString(),
                            ip = preferences?.userIp?.query.toString(),
                            userId = androidId,
                            connectionType = preferences?.currentConfig?.type.toString()
                        )
                    )
                )
        }
    }

    // The server entry is added for every id, including unknown ones. It combines the composed
    // name with the raw serverId, which reads "id=>null" when there is no current config.
    bundle.putString("server", "$serverName id=>${preferences?.currentConfig?.serverId}")
    // The analytics event is logged on each call regardless of the firebase_report flag, which
    // only gates the recorded throwable.
    Firebase.analytics.logEvent("Connect_Status", bundle)
}

/**
 * Gson serializes the request to one JSON string stored under the "ADD_LOG" key, and AddLogWorker
 * must read it with the same key. WorkManager rejects input Data over 10,240 bytes, so the
 * serialized request has to stay under that size.
 */
fun workAddLog(request: AddLogRequest): OneTimeWorkRequest =
    OneTimeWorkRequestBuilder<AddLogWorker>()
        .setInputData(workDataOf("ADD_LOG" to Gson().toJson(request)))
        .build()
