/*
 * Checks that PreferencesManager persists objects. A second instance on the same context must read
 * back the config, current server, user IP and login equal to what was written.
 */
package azul.storage.sharedpreferences

import azul.TestHost
import azul.network.models.config.ConfigRes
import azul.network.models.config.V2ray
import azul.network.models.ip.IpResponse
import azul.network.models.login.LoginRes
import azul.network.models.login.User
import azul.storage.sharedpreferences.PreferencesManager.Companion.write
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesManagerTest {
    @Test
    fun storedObjectsComeBackAsWritten() {
        val context = RuntimeEnvironment.getApplication()
        // TestHost and Firebase are set up before the manager is constructed. The manager's
        // default base URL is asserted right after.
        TestHost.install(context)
        FirebaseApp.initializeApp(context)
        val prefs = PreferencesManager(context)
        assertEquals("http://203.0.113.10", prefs.baseUrl)

        val config = ConfigRes(baseUrl = "http://127.0.0.1:8080", ads = false, minVersion = 300, free_plan_time = 60000L)
        val server = V2ray(name = "de-1", serverId = 7, type = "v2ray", ping_time = 3000L)
        val ip = IpResponse(query = "198.51.100.4", isp = "Isp", org = "Org", asX = "AS1")
        PreferencesManager.write(prefs.prefs, "CONFIG", config)
        // The extension form of write is used here and the companion form for the others. Both
        // must store what the getters read.
        prefs.prefs.write("CURRENT_CONFIG", server)
        PreferencesManager.write(prefs.prefs, "userIp", ip)
        prefs.setLogin(LoginRes(User("a@b.c")))

        // A fresh instance shows that the values were persisted, not just held by the first one.
        val again = PreferencesManager(context)
        assertEquals(config, again.config)
        assertEquals(server, again.currentConfig)
        assertEquals(ip, again.userIp)
        assertEquals("a@b.c", again.getObject<LoginRes>("login")?.user?.email)
    }
}
