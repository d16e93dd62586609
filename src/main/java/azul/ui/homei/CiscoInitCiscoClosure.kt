/*
 * Relays connection-state updates from an OpenVpnService into MainAzulActivity and its view model.
 * Every update stores the raw state in ciscoStatus. A state is mapped to a ConnectionStatus tagged
 * "cisco" only when it differs from both activity.currentState and activity.mConnectionStateTime.
 */
package azul.ui.homei

import azul.extensions.orZero
import androidx.lifecycle.viewModelScope

import io.nekohasekai.cisco.core.OpenVpnService
import io.nekohasekai.cisco.core.VPNConnector

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CiscoInitCiscoClosure(private val activity: MainAzulActivity) :
    VPNConnector(activity, true) {

    override fun onUpdate(service: OpenVpnService?) {
        service?.let {
            val sVal = it.connectionState
            activity.viewModel.ciscoStatus = sVal
            // currentState is updated on any change. mConnectionStateTime is written only inside
            // the inner block, so a repeat of the last handled state is skipped.
            if (activity.currentState != sVal) {
                if (activity.mConnectionStateTime != sVal) {
                    if (sVal == 5) {
                        activity.viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connected("cisco"))
                        // Stop the tunnel if the status is still "connecting" after 15 seconds
                        activity.viewModel.viewModelScope.launch {
                            delay(15000L)
                            if (activity.viewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connecting)
                                stopCisco(activity)
                        }
                    }
                    // States 1, 3 and 4 all map to Connecting. Other states, for example 2, set no
                    // status but are still recorded below.
                    if (sVal == 1 || sVal == 3 || sVal == 4) {
                        activity.viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
                    }
                    if (sVal == 6) {
                        activity.viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Disconnected("cisco"))
                    }
                    activity.mConnectionStateTime = sVal.orZero()
                }
                activity.currentState = sVal
            }
        }
    }
}
