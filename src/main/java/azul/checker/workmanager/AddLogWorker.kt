/*
 * Sends one log entry off the main thread: reads a JSON AddLogRequest from input key "ADD_LOG",
 * overwrites its method path and language code, and hands it to ConfigRepository.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import azul.extensions.recordPrintStackTrace
import azul.network.models.log.AddLogRequest
import azul.network.repositories.ConfigRepository
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddLogWorker(
    context: Context,
    params: WorkerParameters,
    private val configRepository: ConfigRepository
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val data = Gson().fromJson(
                this@AddLogWorker.inputData.getString("ADD_LOG"),
                AddLogRequest::class.java
            )

            // The input JSON's values for method and languageCode are ignored; the language comes
            // from the device locale, such as "en".
            data.run {
                method = "servers/public/kkdookjfjpdl"
                languageCode = Locale.getDefault().language
            }

            // Collecting runs the cold flow so the request is sent; emitted values are dropped.
            configRepository.addLog(data).collect {}

            Result.success()
        } catch (err: Throwable) {
            // Any throwable from parsing or sending is logged with an "ADD LOG ERROR" prefix and
            // ends as failure, which WorkManager does not retry.
            Throwable("ADD LOG ERROR " + err.message).recordPrintStackTrace()
            Result.failure()
        }
    }
}
