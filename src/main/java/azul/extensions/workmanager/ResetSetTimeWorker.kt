/*
 * Runs a background job that parses the JSON under input key "SET_TIME" into a
 * SetFirstConnectionReq. It passes that request to AuthRepository.resetConnection on the IO
 * dispatcher and succeeds once the returned flow completes.
 */
package azul.extensions.workmanager

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import azul.network.models.setfirstconnection.SetFirstConnectionReq
import azul.network.repositories.AuthRepository

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class ResetSetTimeWorker(
    context: Context,
    params: WorkerParameters,
    private val authRepository: AuthRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        runCatching {
            authRepository.resetConnection(
                Gson().fromJson(
                    inputData.getString("SET_TIME"),
                    SetFirstConnectionReq::class.java
                )
            ).collect()
            return@withContext Result.success()
        }.getOrElse {
            return@withContext Result.failure()
        }
    }
}
