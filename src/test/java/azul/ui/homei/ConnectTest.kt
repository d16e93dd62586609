/*
 * Drives the main screen through Screen, which exposes its activity, fragment, view model,
 * bindings and backend. Taps on its controls check connecting and disconnecting, moving to the
 * next server when pings fail, the openconnect path for a cisco server, and the disconnect work
 * scheduled on pause. Each test calls ready before tapping and calls s.stop() at the end.
 */
package azul.ui.homei

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import azul.AzulApplication
import azul.ui.homei.MainViewModel.ConnectionStatus
import io.nekohasekai.cisco.api.GrantPermissionsActivity
import io.nekohasekai.cisco.core.ProfileManager
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.SpeedDisplayData
import io.nekohasekai.sagernet.bg.BaseService.State
import io.nekohasekai.sagernet.bg.SagerConnection
import io.nekohasekai.sagernet.database.DataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Issues 9 and 6: connect and disconnect from the main screen through the engine and openconnect stand-ins
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication

    /**
     * Waits until the view model has a selected server and the fragment has set both initV2ray and
     * initCisco.
     */
    private fun ready(s: Screen) = s.await { s.vm.selectedServer.value != null && s.fragment.initV2ray && s.fragment.initCisco }

    /**
     * Holds once the backend has received a log whose type_id equals type. The connect test
     * expects 1 after connecting and 3 after disconnecting.
     */
    private fun logged(s: Screen, type: Long) = s.backend.logs().any { (it as Map<*, *>)["type_id"] == type }

    @Test
    fun connectEndsConnectedAndLogsThenATapDisconnects() {
        val s = Screen(app)
        ready(s)
        val heard = mutableListOf<State>()
        // A separate engine connection records every state the engine broadcasts, so the full
        // sequence from connect to stop can be compared.
        val engine = SagerConnection(9, false)
        engine.connect(app, object : SagerConnection.Callback {
            override fun stateChanged(state: State, profileName: String?, msg: String?) { heard += state }
            override fun onServiceConnected(service: ISagerNetService) {}
            override fun cbSpeedUpdate(stats: SpeedDisplayData) {}
        })
        // The same shadowView tap connects here and disconnects further down.
        s.tap(s.binding.shadowView)
        s.await { s.vm.connectionStatus.value is ConnectionStatus.FullConnected }
        assertEquals("Connected", s.binding.tvPlanStatus.text.toString())
        assertEquals("Frankfurt 1", DataStore.selectedProfile!!.name)
        s.await { logged(s, 1) }

        s.tap(s.binding.shadowView)
        s.await { s.vm.connectionStatus.value is ConnectionStatus.Disconnected }
        assertEquals("Start", s.binding.tvConnectStatus.text.toString())
        assertEquals(listOf(State.Connecting, State.Connected, State.Stopping, State.Stopped), heard)
        s.await { logged(s, 3) }
        // The extra connection is released before the screen stops, so it does not outlive the
        // test.
        engine.disconnect(app)
        s.stop()
    }

    @Test
    fun failingPingMovesToTheNextServer() {
        val s = Screen(app)
        ready(s)
        val tried = mutableListOf<String>()
        // Records each server the view model selects, skipping repeats of the last name, to
        // capture the order in which servers are tried.
        s.vm.selectedServer.observeForever { if (it != null && tried.lastOrNull() != it.name) tried += it.name!! }
        // With the backend stopped, each server fails in turn, so the scan walks the whole list in
        // order and ends disconnected.
        s.backend.stop()
        s.tap(s.binding.shadowView)
        // A longer wait is passed to await because the scan goes through every server.
        s.await(60) { !s.vm.isScan && s.vm.connectionStatus.value is ConnectionStatus.Disconnected }
        assertEquals(listOf("Frankfurt 1", "Amsterdam 1", "Paris 1"), tried)
        s.stop()
    }

    @Test
    fun ciscoServerConnectsThroughOpenconnectAndATapStopsIt() {
        val s = Screen(app)
        ready(s)
        val adapter = s.fragment.serverAdapter!!
        // Binding and tapping the row at position 2 selects that server, which the later asserts
        // expect to connect through openconnect.
        val holder = adapter.createViewHolder(s.binding.bottomSheetCountry.rvServers as RecyclerView, adapter.getItemViewType(2))
        adapter.bindViewHolder(holder, 2)
        s.tap(holder.binding.clRoot)
        s.tap(s.binding.shadowView)
        var grant: Intent? = null
        // Drains every activity started so far, keeps the last GrantPermissionsActivity intent,
        // and polls until one has appeared.
        s.await {
            generateSequence { shadowOf(s.activity).nextStartedActivity }
                .filter { it.component?.className == GrantPermissionsActivity::class.java.name }.forEach { grant = it }
            grant != null
        }
        assertEquals("127.0.0.1:8443", ProfileManager.currentProfile.hostname)
        // openconnect asks for the VPN permission and the user grants it
        val permission = shadowOf(Robolectric.buildActivity(GrantPermissionsActivity::class.java, grant).setup().get())
        permission.receiveResult(permission.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        s.await { s.vm.connectionStatus.value == ConnectionStatus.FullConnected("cisco") }
        // ciscoStatus must read 5 once connected and 6 after the stop below.
        assertEquals(5, s.vm.ciscoStatus)
        assertEquals("127.0.0.1", s.binding.tvIp.text.toString())

        s.tap(s.binding.shadowView)
        s.await { s.vm.connectionStatus.value is ConnectionStatus.Disconnected }
        assertEquals(6, s.vm.ciscoStatus)
        assertEquals("Start", s.binding.tvConnectStatus.text.toString())
        s.stop()
    }

    @Test
    fun onPauseEnqueuesTheDisconnectWorkAfterTheFreePlanTime() {
        val s = Screen(app)
        ready(s)
        s.controller.pause()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DISCONNECT_WORKER").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // The disconnect work is delayed by 3600000 ms, which is one hour, the free plan time this
        // test expects.
        assertEquals(3600000L, work.single().initialDelayMillis)
        s.stop()
    }

    @Test
    fun onPauseEnqueuesNothingWhenAutoDisconnectIsOff() {
        // The lambda rewrites the JSON text Screen uses so that autoDisconnect is false. Pausing
        // must then enqueue no DISCONNECT_WORKER.
        val s = Screen(app) { it.replace("\"autoDisconnect\": true", "\"autoDisconnect\": false") }
        ready(s)
        s.controller.pause()
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("DISCONNECT_WORKER").get().isEmpty())
        s.stop()
    }
}
