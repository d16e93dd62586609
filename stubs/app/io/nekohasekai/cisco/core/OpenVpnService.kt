// Stand-in for the OpenConnect (Cisco AnyConnect) client (not published): its VPN service; it tunnels nothing.
package io.nekohasekai.cisco.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

// connectionState: 1 connecting, 3 waiting for the user, 4 authenticated, 5 connected, 6 disconnected
class OpenVpnService private constructor() {
    @Volatile
    var connectionState = 6
        private set

    // the stand-in never needs the user's input, so there is no dialog to show
    fun startActiveDialog(activity: Activity) {}

    fun stopVPN() = update(6)

    // connectors hear changes only: stopping a tunnel that is down tells no one
    private fun update(state: Int) = post {
        if (connectionState != state) {
            connectionState = state
            connectors.forEach { it.onUpdate(this) }
        }
    }

    companion object {
        private val instance = OpenVpnService()
        // a connector stays bound, as a service binding does, and hears every change
        private val connectors = CopyOnWriteArraySet<VPNConnector>()

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }

        internal fun bind(connector: VPNConnector) = post {
            connectors += connector
            connector.service = instance
            connector.onUpdate(instance)
        }

        // the stand-in connects at once: connecting, then connected
        internal fun start(profile: VpnProfile) {
            instance.update(1)
            instance.update(5)
        }
    }
}
