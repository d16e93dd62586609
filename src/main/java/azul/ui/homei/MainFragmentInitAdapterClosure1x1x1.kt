/*
 * Clears isScan, drops all connections and sets the v2ray status to Disconnected. Only then does
 * it record v in both the fragment and the view model. Finally it hands 400 and
 * MainFragmentSelectServerClosure to launchViewModelScope.
 */
package azul.ui.homei

import azul.extensions.launchViewModelScope
import azul.network.models.config.V2ray

// "Change Server" confirmed: disconnect, then select the server and collapse the sheet
class MainFragmentInitAdapterClosure1x1x1(
    private val fragment: MainFragment,
    @Suppress("UNUSED_PARAMETER") classId: Int,
    private val v: V2ray
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            mViewModel.isScan = false
            disconnectAll()
            mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Disconnected("v2ray"))
            selectedServer = v
            mViewModel.selectedServer(v, false)
            mViewModel.launchViewModelScope(400, MainFragmentSelectServerClosure(fragment))
        }
    }
}
