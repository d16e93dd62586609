/*
 * Checks that the VPN service is connected and bound, runs its URL test, and reports Connected on
 * the main thread. Any failure, including the check, logs event 2, stops the service and reports
 * Disconnected.
 */
package azul.ui.home

import azul.extensions.logEvent
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ktx.onMainDispatcher

suspend fun MainAzulActivity.testConnection() {
    try {
        check(DataStore.serviceState.connected && connection.service != null) { "not started" }
        connection.service!!.urlTest()
        onMainDispatcher {
            viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connected("v2ray"))
        }
    } catch (e: Exception) {
        onMainDispatcher {
            logEvent(2)
            SagerNet.stopService()
            viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Disconnected("v2ray"))
        }
    }

}
