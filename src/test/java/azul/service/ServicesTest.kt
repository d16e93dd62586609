/*
 * Starts PingService, NotificationService and the app's WorkManager workers the way the platform
 * does. It checks their effects on the VPN engine state, the stored preferences and the local
 * backend from TestHost. The engine is driven through SagerNet and read through BaseService.state.
 * Every wait goes through await, which advances the main looper so posted and delayed work runs.
 * connect sets up the connected app that the stop workers and the check message act on.
 * startWorkManager must run before run, so that enqueued work executes through the app's worker
 * factory.
 */
package azul.service

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import azul.AzulApplication
import azul.TestHost
import azul.azul.DisconnectWorker
import azul.checker.workAddLog
import azul.checker.workmanager.AddLogWorker
import azul.checker.workmanager.ResetSetTimeWorker
import azul.checker.workmanager.SetTimeWorker
import azul.checker.workmanager.StopVPNWorker
import azul.checker.workmanager.UserUsageWorker
import azul.network.TacoServiceManager
import azul.network.base.State
import azul.network.models.config.V2ray
import azul.network.models.log.AddLogRequest
import azul.network.models.login.LoginReq
import azul.network.models.register.RegisterReq
import azul.network.models.setfirstconnection.SetFirstConnectionReq
import azul.network.models.userUsage.UserUsageReq
import azul.network.repositories.AuthRepository
import azul.notification.NotificationService
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.homei.MainViewModel
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import io.nekohasekai.extensions.getAndroidId
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.Profile
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The services and workers started as Android starts them, against the backend stand-in and the engine stand-in.
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication
    private val backend = TestHost.backend(app)
    private val prefs = PreferencesManager.getInstance(app)

    init {
        // screens earlier tests left alive still hear the engine stand-in (its state is static): only this app listens
        BaseService.callbacks.removeIf { it !== app }
    }

    // the engine stand-in's state outlives the test
    @After
    fun stop() {
        // The engine is stopped and the looper drained before the backend stops, so the stop runs
        // to completion first.
        SagerNet.stopService()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Each round runs done, advances the main looper clock by 100 ms so delayed messages fire,
     * then sleeps 20 ms, until done holds or millis of wall time pass. The final check is returned
     * so callers can assert it. await(2_500) { false } just lets about 2.5 s pass.
     */
    private fun await(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    // the engine running a v2ray server, as the main screen leaves it
    private fun connect() {
        // The selected profile, the stored current server, the connected flag and the status flow
        // are set together, so any code reading one of them sees the same connected app.
        DataStore.selectedProfile = Profile("v2ray", "Frankfurt 1", "vless://id@127.0.0.1:10443")
        PreferencesManager.write(prefs.prefs, "CURRENT_CONFIG", V2ray(type = "v2ray", name = "Frankfurt 1", serverId = 1))
        prefs.isConnected = true
        AzulApplication.connectionStatus.value = MainViewModel.ConnectionStatus.FullConnected("v2ray")
        SagerNet.startService()
        // Fails the test if the engine has not reported Connected within the default 20 s.
        assertTrue(await { BaseService.state == BaseService.State.Connected })
    }

    /**
     * Waits for the enqueue to be accepted, then polls until the work is finished. The state is
     * read again afterwards, so a timeout returns the last state instead of failing here.
     */
    private fun run(request: OneTimeWorkRequest): WorkInfo.State {
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        await { workManager.getWorkInfoById(request.id).get()!!.state.isFinished }
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    /**
     * Installs a test WorkManager that uses the app's worker factory, so workers get their
     * dependencies, and a SynchronousExecutor, which runs work on the calling thread.
     */
    private fun startWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
    )

    @Test
    fun checkConnectionWhileDisconnectedLogsInAndConnectsThenStopServiceStops() {
        // The account is registered directly so that the login_request stored below names a user
        // the backend knows.
        val auth = AuthRepository.AuthRepositoryImpl(TacoServiceManager(app).appService, app, prefs)
        runBlocking {
            auth.register(RegisterReq("ping@azul.test", "secret1", passwordConfirmation = "secret1")).first { it !is State }
        }
        PreferencesManager.write(prefs.prefs, "login_request", LoginReq("ping@azul.test", "secret1", false))
        // Starting disconnected is what makes the CHECK_CONNECTION extra lead to a login and a
        // connect.
        prefs.isConnected = false
        val intent = Intent(app, PingService::class.java).putExtra("CHECK_CONNECTION", true)
        val controller = Robolectric.buildService(PingService::class.java, intent).create()
        val service = controller.get()
        // the check onCreate starts has ended before onStartCommand checks again: two logins, two server lists
        assertTrue(await { service.job == null })
        // Start id 1 delivers the intent again now that job is null, so the second check runs on
        // its own.
        controller.startCommand(0, 1)
        assertTrue(await { prefs.isConnected == true })
        assertEquals(BaseService.State.Connected, BaseService.state)
        // Either of the first two servers in the backend's list is accepted as the connected one.
        assertTrue(prefs.currentConfig?.name in setOf("Frankfurt 1", "Amsterdam 1"))
        // The engine's profile and the stored current server must name the same server.
        assertEquals(prefs.currentConfig?.name, DataStore.selectedProfile?.name)
        // once both server tests are done nothing starts another profile (a test runs a profile every ~2 s)
        await(2_500) { false }
        val profile = DataStore.selectedProfile
        await(2_500) { false }
        assertSame(profile, DataStore.selectedProfile)
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // STOP_SERVICE under a new start id must take the service out of the foreground.
        controller.withIntent(Intent(app, PingService::class.java).putExtra("STOP_SERVICE", true)).startCommand(0, 2)
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    @Test
    fun baseUrlMessageChangesTheBaseUrlAndCheckMessageDisconnects() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // Swapping the host name gives a URL different from the numeric one the backend reports,
        // which the preference must then hold.
        val url = backend.url().replace("127.0.0.1", "localhost")
        service.onMessageReceived(RemoteMessage.Builder("azul@fcm").addData("base_url", url).build())
        assertEquals(url, prefs.baseUrl)
        // receiveBaseUrl is checked only after the main looper is drained, while the preference is
        // already written when onMessageReceived returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, NotificationService.receiveBaseUrl.value)

        connect()
        // A check message while connected must both clear isConnected and stop the engine, so the
        // wait requires both.
        service.onMessageReceived(RemoteMessage.Builder("azul@fcm").addData("check", "1").build())
        assertTrue(await { prefs.isConnected == false && BaseService.state == BaseService.State.Stopped })
    }

    @Test
    fun workersReachTheirEndpoints() {
        startWorkManager()
        // workAddLog builds the work request from this log, and the backend's stored logs are then
        // searched for its description.
        val log = AddLogRequest(1, 1, "Connect", "Frankfurt 1-", true, 333, "AS64512", "Local network", "127.0.0.1", "dev", "v2ray")
        assertEquals(WorkInfo.State.SUCCEEDED, run(workAddLog(log)))
        assertTrue(backend.logs.any { (it as Map<*, *>)["description"] == "Connect" })

        // SetTimeWorker and ResetSetTimeWorker read the same JSON under SET_TIME. Run in this
        // order, they add the device id to the backend's first connections and then remove it.
        val time = workDataOf("SET_TIME" to Gson().toJson(SetFirstConnectionReq("dev-1", "3600")))
        assertEquals(WorkInfo.State.SUCCEEDED, run(OneTimeWorkRequestBuilder<SetTimeWorker>().setInputData(time).build()))
        assertTrue("dev-1" in backend.firstConnections)
        assertEquals(WorkInfo.State.SUCCEEDED, run(OneTimeWorkRequestBuilder<ResetSetTimeWorker>().setInputData(time).build()))
        assertTrue("dev-1" !in backend.firstConnections)

        // For the two figures 100 and 50 the backend must record 150, keyed by this device's
        // Android id.
        val usage = workDataOf("USER_USAGE" to Gson().toJson(UserUsageReq(100, 50, "v2ray")))
        assertEquals(WorkInfo.State.SUCCEEDED, run(OneTimeWorkRequestBuilder<UserUsageWorker>().setInputData(usage).build()))
        assertEquals(150L, backend.usage[app.getAndroidId()])
    }

    @Test
    fun stopAndDisconnectWorkersStopTheEngine() {
        startWorkManager()
        connect()
        // The worker finishing as SUCCEEDED is checked apart from the engine stop, which is
        // awaited separately.
        assertEquals(WorkInfo.State.SUCCEEDED, run(OneTimeWorkRequestBuilder<StopVPNWorker>().build()))
        assertTrue(await { BaseService.state == BaseService.State.Stopped })

        connect()
        // DisconnectWorker also clears isConnected, posts notification 20 and sends a log with
        // type_id 6. The log is awaited because it arrives after the worker finishes.
        assertEquals(WorkInfo.State.SUCCEEDED, run(OneTimeWorkRequestBuilder<DisconnectWorker>().build()))
        assertTrue(await { BaseService.state == BaseService.State.Stopped })
        assertEquals(false, prefs.isConnected)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(20))
        assertTrue(await { backend.logs.any { (it as Map<*, *>)["type_id"] == 6L } })
    }

    @Test
    fun workersFailWithoutTheirInput() {
        startWorkManager()
        // Each of these workers reads JSON from its input data. With none given it must end
        // FAILED, since a retried work would stay unfinished and run would time out.
        for (request in listOf(
            OneTimeWorkRequestBuilder<AddLogWorker>(), OneTimeWorkRequestBuilder<SetTimeWorker>(),
            OneTimeWorkRequestBuilder<ResetSetTimeWorker>(), OneTimeWorkRequestBuilder<UserUsageWorker>()
        )) assertEquals(WorkInfo.State.FAILED, run(request.build()))
    }
}
