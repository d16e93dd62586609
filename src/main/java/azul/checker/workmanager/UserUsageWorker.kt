/*
 * Sends a user-usage report in the background. It parses the USER_USAGE input string with Gson,
 * sets the request's method and the device language, and sends it through ConfigRepository on the
 * IO dispatcher. Any exception, including missing input, makes the work fail without a retry.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import azul.network.models.userUsage.UserUsageReq
import azul.network.repositories.ConfigRepository
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserUsageWorker(
    context: Context,
    params: WorkerParameters,
    private val configRepository: ConfigRepository
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val data = Gson().fromJson(
                this@UserUsageWorker.inputData.getString("USER_USAGE"),
                UserUsageReq::class.java
            )

            data.run {
                method = "servers/public/userusage"
                languageCode = Locale.getDefault().language
            }

            // Collecting with an empty body drains the flow so that the request runs.
            configRepository.userUsage(data).collect {}

            Result.success()
        } catch (err: Throwable) {
            Result.failure()
        }
    }
}
