/*
 * WorkManager job that stops the SagerNet service on the IO dispatcher.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopVPNWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            SagerNet.stopService()
            Result.success()
        } catch (err: Throwable) {
            // Any exception from stopping ends the work as failed, which WorkManager does not
            // retry.
            Result.failure()
        }
    }
}
