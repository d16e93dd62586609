// Stand-in for the SagerNet VPN engine (not published): the service state; it tunnels nothing.
package io.nekohasekai.sagernet.bg

import android.os.Handler
import android.os.Looper
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.database.DataStore
import java.util.concurrent.CopyOnWriteArraySet

object BaseService {
    enum class State(val canStop: Boolean = false) { Idle, Connecting(true), Connected(true), Stopping, Stopped }

    @Volatile
    var state = State.Idle
        private set
    internal val callbacks = CopyOnWriteArraySet<SagerConnection.Callback>()
    internal val binder = object : ISagerNetService {
        override val state get() = BaseService.state.ordinal
    }

    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    // starts the selected profile; without one there is nothing to start
    fun start() = post {
        val profile = DataStore.selectedProfile
        if (!state.canStop && profile != null) {
            change(State.Connecting, profile.name)
            change(State.Connected, profile.name)
        }
    }

    fun stop() = post {
        if (state.canStop) {
            change(State.Stopping, null)
            change(State.Stopped, null)
        }
    }

    private fun change(s: State, profileName: String?) {
        state = s
        callbacks.forEach { it.stateChanged(s, profileName, null) }
    }
}
