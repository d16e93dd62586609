/*
 * Fetches the remote config list on the activity's lifecycle scope with a 10-second timeout and
 * maps the first ParseObject into a ConfigRes. It saves that config and its base URL to
 * preferences, cancels any pending connection check, then launches configUpdates as a job recorded
 * in the view model. Any exception, including the timeout, finishes the activity and cancels the
 * view model's tasks.
 */
package azul.ui.home

import androidx.lifecycle.lifecycleScope
import azul.network.models.config.ConfigRes
import com.parse.ParseObject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

fun MainAzulActivity.getData() {
    lifecycleScope.launch {
        try {

            val resList: List<ParseObject> =
                withTimeout(TimeUnit.SECONDS.toMillis(10)) {
                    return@withTimeout fetchConfigList()
                }

            // An empty list leaves preferences unchanged and launches nothing.
            val res = resList.firstOrNull()

            res?.let {
                // Missing version fields default to 0. A null string is interpolated as the text
                // "null", so a missing free_plan_time makes toLong throw and ends in the catch
                // block.
                val configObj = ConfigRes(
                    current_version = res.getString("current_version")?.toInt()
                        ?: 0,
                    min_version = res.getString("min_version")?.toInt() ?: 0,
                    free_plan_time = "${res.getString("free_plan_time")}".toLong(),
                    baseUrl = "${res.getString("base_url")}",
                    ads = "${res.getString("ads")}".toBoolean(),
                    firebase_report = "${res.getString("firebase_report")}".toBoolean(),
                    app_url = "${res.getString("app_url")}"

                )
                preferenceManager.setConfig(configObj)
                preferenceManager.setBaseUrl(configObj.baseUrl)
                checkConnection?.cancel()
                checkConnection = null
                launch {
                    configUpdates()
                }.let { j -> viewModel.coroutineJobs.add(j) }
            }
        } catch (e: Exception) {
            finish()
            viewModel.cancelAllTasks()
        }

    }
}
