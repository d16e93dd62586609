// Stand-in for the SagerNet VPN engine (not published): the app's link to the engine's service.
package io.nekohasekai.sagernet.bg

import android.content.Context
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.SpeedDisplayData
import io.nekohasekai.sagernet.aidl.TrafficData

class SagerConnection(connectionId: Int, listenForDeath: Boolean) {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: ISagerNetService)
        fun cbSpeedUpdate(stats: SpeedDisplayData)
        fun cbTrafficUpdate(data: TrafficData) {}
        fun missingPlugin(profileName: String?, pluginName: String?) {}
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        BaseService.callbacks += callback
        BaseService.post { if (this.callback === callback) callback.onServiceConnected(BaseService.binder) }
    }

    fun disconnect(context: Context) {
        callback?.let { BaseService.callbacks -= it }
        callback = null
    }

    // the id chooses the speed and traffic updates a connection gets; the stand-in carries no traffic
    fun updateConnectionId(id: Int) {}
}
