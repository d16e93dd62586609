/*
 * Sends one log entry in the background. The JSON under input key "ADD_LOG" is parsed into an
 * AddLogRequest and passed to ConfigRepository.addLog on the IO dispatcher. Any exception from
 * parsing or from the call becomes Result.failure, which WorkManager does not retry.
 */
package azul.extensions.workmanager

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import azul.network.models.log.AddLogRequest
import azul.network.repositories.ConfigRepository

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class AddLogWorker(
    context: Context,
    params: WorkerParameters,
    private val configRepository: ConfigRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        runCatching {

            Log.e("AddLogWorker",configRepository.toString())
            // Calling collect() with no collector drains the flow, so success is reported only
            // after addLog's flow completes without throwing.
            configRepository
                .addLog(
                    Gson().fromJson(
                        inputData.getString("ADD_LOG"),
                        AddLogRequest::class.java
                    )
                )
                .collect()

            return@withContext Result.success()
        }.getOrElse {
            return@withContext Result.failure()
        }
    }
}
