/*
 * Runs as a coroutine body once a connection is reported. It waits 1 s, refreshes the IP through
 * the view model, then waits 6 s. After that it either promotes the status to FullConnected or
 * restarts testing with initStartTesting.
 */
package azul.ui.homei

import azul.AzulApplication
import io.nekohasekai.sagernet.bg.BaseService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainFragmentOnConnectionStatusClosure2(
    private val fragment: MainFragment,
    private val connectionStatus: MainViewModel.ConnectionStatus
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // تأخیر 1 ثانیه قبل از اجرای عملیات بعدی
        delay(1000)
        fragment.mViewModel.getIp()
        // تأخیر 6 ثانیه برای بررسی اتصال
        delay(6000)
        // The cast throws ClassCastException unless the captured status is Connected, so callers
        // must pass only that case.
        val connected = connectionStatus as MainViewModel.ConnectionStatus.Connected
        if (connected.type == "cisco") {
            fragment.mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.FullConnected(connected.type))
        } else {
            // Non-cisco types are promoted only when the global service state is also Connected.
            if (AzulApplication.currentState == BaseService.State.Connected) {
                fragment.mViewModel.setConnectionStatus(
                    MainViewModel.ConnectionStatus.FullConnected(
                        connected.type
                    )
                )
            } else {
                fragment.initStartTesting()
            }
        }
    }
}
