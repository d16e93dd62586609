/*
 * Acts as a timed watchdog for startup: it waits in stages and checks whether the view model's app
 * config has arrived. Each missed check escalates, from stopping the VPN services, to calling the
 * APIs again, to cancelling tasks and fetching data again. If the config is still missing, it
 * shows an error dialog that cannot be dismissed. It suspends for 27.5 seconds in total, so it
 * must run in a coroutine that lives as long as the activity.
 */
package azul.ui.homei

import azul.checker.dialog.BeautifulDialog
import azul.checker.dialog.Position
import azul.checker.dialog.Type
import azul.checker.dialog.description
import azul.checker.dialog.onNegative
import azul.checker.dialog.onPositive
import azul.checker.dialog.position
import azul.checker.dialog.title
import azul.checker.dialog.type
import azul.vpn.android.R
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.delay

suspend fun MainAzulActivity.runStartupCheck() {
    // First check comes after 12.5 s. A missing config stops both running services before any
    // retry starts.
    delay(12500)
    if (viewModel.appConfig.value == null) {
        SagerNet.stopService()
        stopCisco(this)
    }
    delay(1000)
    // At 13.5 s the API calls are retried.
    if (viewModel.appConfig.value == null) viewModel.callApis()
    delay(4000)
    // At 17.5 s pending tasks are cancelled and the whole data fetch is restarted.
    if (viewModel.appConfig.value == null) {
        viewModel.cancelAllTasks()
        getData()
    }
    delay(10000)
    // At 27.5 s it gives up: tasks and services are stopped and the user is asked to choose.
    if (viewModel.appConfig.value == null) {
        viewModel.cancelAllTasks()
        SagerNet.stopService()
        stopCisco(this)
        BeautifulDialog.build(this).apply {
            title("Error")
            description(getString(R.string.something_is_wrong_please_try_later))
            type(Type.ERROR)
            position(Position.BOTTOM)
            onPositive(
                getString(R.string.try_again), true,
                InitViewAction(
                    this@runStartupCheck,
                    13
                )
            )
            onNegative(
                getString(R.string.try_later), false,
                InitViewAction(
                    this@runStartupCheck,
                    14
                )
            )
            // Back and outside taps cannot close the dialog, so the user must pick code 13 to
            // reload or code 14 to finish.
            setCancelable(false)
        }
    }
}
