package io.nekohasekai.sagernet

import android.app.Application
import android.os.Looper
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.SpeedDisplayData
import io.nekohasekai.sagernet.bg.BaseService.State
import io.nekohasekai.sagernet.bg.SagerConnection
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.Profile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// the app's screens follow the engine through SagerConnection.Callback.stateChanged
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SagerNetStandInTest {
    @Test
    fun startsOnlyTheSelectedProfileAndStops() {
        val heard = mutableListOf<State>()
        SagerConnection(2, true).connect(RuntimeEnvironment.getApplication(), object : SagerConnection.Callback {
            override fun stateChanged(state: State, profileName: String?, msg: String?) { heard += state }
            override fun onServiceConnected(service: ISagerNetService) {}
            override fun cbSpeedUpdate(stats: SpeedDisplayData) {}
        })
        val looper = shadowOf(Looper.getMainLooper())
        DataStore.selectedProfile = null
        SagerNet.startService(); looper.idle()
        assertEquals(emptyList<State>(), heard)

        DataStore.selectedProfile = Profile("v2ray", "de-1", "{}")
        SagerNet.startService(); looper.idle()
        SagerNet.stopService(); looper.idle()
        assertEquals(listOf(State.Connecting, State.Connected, State.Stopping, State.Stopped), heard)
    }
}
