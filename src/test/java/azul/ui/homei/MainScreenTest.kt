package azul.ui.homei

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import azul.AzulApplication
import azul.azul.dialog.ServerAdapter
import azul.ui.login.register.RegisterViewModel
import azul.ui.login.register.register
import io.nekohasekai.sagernet.database.DataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Issue 8: what the main screen loads from the backend, and the dialogs the config and its errors drive
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication

    @Test
    fun listsActiveServersShowsIpThenKeepsTheSavedServerAndShowsThePlanOnUpdate() {
        val s = Screen(app)
        val sheet = s.binding.bottomSheetCountry
        s.await { s.vm.getServers.value?.size == 3 && s.binding.tvIp.text.isNotEmpty() }
        assertEquals(listOf("Frankfurt 1", "Amsterdam 1", "Paris 1"), s.vm.getServers.value!!.map { it.name })
        assertEquals(3, s.fragment.serverAdapter!!.itemCount)
        assertEquals("Frankfurt 1", sheet.tvCurrentServerName.text.toString())
        assertEquals("127.0.0.1", s.binding.tvIp.text.toString())
        assertEquals("Localhost \uD83D\uDCCD", s.binding.textView5.text.toString())
        assertEquals("", s.binding.sPlan.text.toString())
        assertFalse(s.dialogs().any { it == "Maintenance mode" || it == "Error" })

        // a tap on Amsterdam selects it, and its ssh config becomes the engine's profile
        val adapter = s.fragment.serverAdapter!!
        val holder = adapter.createViewHolder(sheet.rvServers as RecyclerView, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        s.tap(holder.binding.clRoot)
        s.await { DataStore.selectedProfile?.name == "Amsterdam 1" }
        assertEquals("ssh", DataStore.selectedProfile!!.type)
        assertEquals("ssh://azul:azul@127.0.0.1:2222#Amsterdam%201", DataStore.selectedProfile!!.config)

        // signed up through the app's own view model, the update fetches again: the plan shows, Amsterdam stays
        val register = ViewModelProvider(s.activity)[RegisterViewModel::class.java]
        register.emailFlowItems.tryEmit("user@azul.test")
        register.passFlowItems.tryEmit("secret1")
        register.confirmPassFlowItems.tryEmit("secret1")
        s.idle(1)
        register.register()
        s.await { register.registerSuccess.value == true }
        s.tap(sheet.btnUpdate)
        assertFalse(sheet.btnUpdate.isEnabled)
        s.await { s.binding.sPlan.text.toString() == "free" }
        assertEquals("Free plan: all servers, 30 days", s.binding.sData.text.toString())
        assertEquals("30", s.binding.sLimit.text.toString())
        s.await { sheet.btnUpdate.isEnabled }
        assertEquals("Amsterdam 1", s.vm.selectedServer.value!!.name)
        assertEquals("Amsterdam 1", sheet.tvCurrentServerName.text.toString())
        s.stop()
    }

    @Test
    fun configInMaintenanceShowsItsDialog() {
        val s = Screen(app) { it.replace("\"maintenance\": false", "\"maintenance\": true") }
        s.await { "Maintenance mode" in s.dialogs() }
        s.stop()
    }

    @Test
    fun failingConfigShowsItsErrorOnlyOnTheThirdTry() {
        val s = Screen(app, up = false)
        s.await { s.vm.tryCall == 2 }
        assertFalse("Network error" in s.dialogs())
        s.await { "Network error" in s.dialogs() }
        assertEquals(3, s.vm.tryCall)
        s.stop()
    }
}
