/*
 * Runs a timed series of checks on the activity's loading flag, and each step fires only if
 * loading is still shown. The delays add up, so the checks run at about 10 s, 11 s, 18 s and 25 s.
 */
package azul.ui.home

import azul.vpn.android.R
import io.nekohasekai.sagernet.SagerNet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

// Escalates recovery steps for as long as the loading state persists.
suspend fun MainAzulActivity.checkLoadingTimeouts() {
    delay(TimeUnit.SECONDS.toMillis(10))
    if (viewModel.showLoading.value == true){
        // The first step stops both VPN back ends before any retry.
        SagerNet.stopService()
        stopCisco()
    }
    delay(TimeUnit.SECONDS.toMillis(1))
    if (viewModel.showLoading.value == true){
        viewModel.callApis()
    }
    delay(TimeUnit.SECONDS.toMillis(7))
    if (viewModel.showLoading.value == true){
        viewModel.cancelAllTasks()
        getData()
    }
    delay(TimeUnit.SECONDS.toMillis(7))
    if (viewModel.showLoading.value == true){
        viewModel.cancelAllTasks()
        // The OK button passes classId 8, which falls to InitViewAction's else branch and finishes
        // the activity.
        Result.Companion.build(this)
            .title("Error", color = R.color.black)
            .description("Something is wrong, please try later", color = R.color.black)
            .type(4)
            .hideNegativeButton()
            .position()
            .onPositive("OK", false, InitViewAction(this,8))
            .setCancelable(false)
    }
}
