/*
 * Runs a background job that stops the SagerNet service on the IO dispatcher, reporting success
 * when stopService returns and failure if it throws.
 */
package azul.extensions.workmanager

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import io.nekohasekai.sagernet.SagerNet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopVPNWorker(
            private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        runCatching {
            SagerNet.stopService()
            return@withContext Result.success()
        }.getOrElse {
            return@withContext Result.failure()
        }
    }
}
