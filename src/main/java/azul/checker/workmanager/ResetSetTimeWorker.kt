/*
 * WorkManager job that parses a connection request stored as JSON under the "SET_TIME" input key,
 * points it at the reset endpoint with the device language, and sends it through the repository on
 * the IO dispatcher, ending as success or failure.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import azul.network.models.setfirstconnection.SetFirstConnectionReq
import azul.network.repositories.AuthRepository
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetSetTimeWorker(
    context: Context,
    params: WorkerParameters,
    private val authRepository: AuthRepository,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val data = Gson().fromJson(
                    this@ResetSetTimeWorker.inputData.getString("SET_TIME"),
                    SetFirstConnectionReq::class.java
                )
                data.apply {
                    method = "servers/public/resetconnectionv3"
                    languageCode = Locale.getDefault().language
                }

                // The flow is collected only to make the request run; emitted values are ignored
                // and any error reaches the catch below.
                authRepository.resetConnection(data).collect { }

                Result.success()
            } catch (err: Throwable) {
                Result.failure()
            }
        }
    }
}
