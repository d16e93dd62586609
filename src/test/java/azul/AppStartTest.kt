/*
 * Robolectric tests that Hilt injection reaches each kind of app component: the application's
 * worker factory and config, the main activity with its nav-hosted main fragment and shared view
 * model, the ping service and a WorkManager worker. The first test starts the test backend before
 * launching; the second only installs the host parts the service and worker need.
 */
package azul

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.testing.TestListenableWorkerBuilder
import azul.checker.workmanager.AddLogWorker
import azul.service.PingService
import azul.ui.homei.MainAzulActivity
import azul.ui.homei.MainFragment
import azul.ui.homei.MainViewModel
import azul.vpn.android.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication

    @Test
    fun appActivityFragmentAndViewModelAreInjected() {
        assertNotNull(app.workerFactory)
        assertNotNull(app.configRepository)
        // Passes only if WorkManager was configured with the injected factory, so workers are
        // built with their dependencies.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        val backend = TestHost.backend(app)
        val controller = Robolectric.buildActivity(MainAzulActivity::class.java).setup()
        val activity = controller.get()
        // Runs queued main-thread work so the nav host has created its start fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.preferenceManager)
        assertNotNull(activity.connectivityLiveData)
        assertNotNull(activity.openAppAd)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment
        // The cast throws if the primary fragment is not a MainFragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as MainFragment
        assertNotNull(fragment.admobRewarded)
        assertNotNull(fragment.preferencesManager)
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // Getting the same instance proves the fragment takes its view model from the activity,
        // not from its own scope.
        assertSame(viewModel, fragment.mViewModel)
        assertNotNull(viewModel.serverRepository)
        controller.destroy()
        backend.stop()
    }

    @Test
    fun serviceAndWorkerAreInjected() {
        TestHost.install(app)
        val service = Robolectric.buildService(PingService::class.java).create().get()
        assertNotNull(service.authRepository)
        assertNotNull(service.configRepository)
        val worker = TestListenableWorkerBuilder.from(app, AddLogWorker::class.java)
            .setWorkerFactory(app.workerFactory).build()
        assertTrue(worker is AddLogWorker)
    }
}
