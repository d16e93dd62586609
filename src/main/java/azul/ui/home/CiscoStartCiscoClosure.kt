/*
 * A suspend lambda, run in a coroutine, that waits one second and then stores a new VPNConnector
 * in activity.mConn. When that connector reports a non-null service, it opens the service's active
 * dialog and shares the connector through AzulApplication.mConn.
 */
package azul.ui.home

import azul.AzulApplication
import io.nekohasekai.cisco.core.OpenVpnService
import io.nekohasekai.cisco.core.VPNConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CiscoStartCiscoClosure(private val activity: MainAzulActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        activity.mConn = object : VPNConnector(activity, false) {
            override fun onUpdate(service: OpenVpnService?) {
                if (service != null) {
                    service.startActiveDialog(activity)
                }
                if (service != null) {
                    AzulApplication.mConn=activity.mConn
                }
            }
        }
    }
}
