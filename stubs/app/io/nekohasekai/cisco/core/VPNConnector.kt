// Stand-in for the OpenConnect (Cisco AnyConnect) client (not published): binds to its service and hears every state change.
package io.nekohasekai.cisco.core

import android.content.Context

abstract class VPNConnector(context: Context, isActivity: Boolean) {
    var service: OpenVpnService? = null
        internal set

    abstract fun onUpdate(service: OpenVpnService?)

    init {
        OpenVpnService.bind(this)
    }
}
