/*
 * Maps connection-state updates from an OpenVpnService to the view model's "cisco" connection
 * status. onUpdate stores each non-null service's state in ciscoStatus. It publishes a status only
 * when that state differs from both activity.currentState and activity.mConnectionStateTime. It
 * then records the state in both fields.
 */
package azul.ui.home

import androidx.lifecycle.viewModelScope
import azul.extensions.orZero
import io.nekohasekai.cisco.core.OpenVpnService
import io.nekohasekai.cisco.core.VPNConnector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CiscoInitCiscoClosure(private val activity: MainAzulActivity) : VPNConnector(activity, true){
    override fun onUpdate(service: OpenVpnService?) {
        if (service != null) {
            val connetionState = service.connectionState
            val viewModel=activity.viewModel
            viewModel.ciscoStatus=connetionState
            // Both activity fields hold the last state seen, so a repeated state skips the status
            // mapping entirely.
            if(activity.currentState!=connetionState){
                if (activity.mConnectionStateTime != connetionState){
                    if (connetionState == 5) {
                        viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connected("cisco"))
                        // Stop the connection if the status is "connecting" again after 15 seconds
                        viewModel.viewModelScope.launch {
                            delay(15000)
                            if (viewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connecting) {
                                stopCisco(activity)
                            }
                        }
                    }

                    // A state other than 1, 3, 4, 5 or 6 still updates the stored fields but sets
                    // no status.
                    if (connetionState == 1 || connetionState == 3 || connetionState == 4) {
                        viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
                    }

                    if (connetionState == 6) {
                        viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Disconnected("cisco"))
                    }

                    // Recording the state after the mapping means a later update with the same
                    // state publishes nothing.
                    activity.mConnectionStateTime =connetionState.orZero()
                }
                activity.currentState = connetionState
            }
        }

    }
}
