package azul.ui.homei

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import azul.AzulApplication
import azul.TestHost
import azul.storage.sharedpreferences.PreferencesManager
import azul.vpn.android.R
import backend.AzulBackend
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The main screen opened as a user opens it, against the backend stand-in (its data file edited by `data`)
class Screen(val app: AzulApplication, up: Boolean = true, data: (String) -> String = { it }) {
    val backend: AzulBackend
    init {
        TestHost.install(app)
        val file = Files.createTempFile("azul-backend", ".json")
        Files.writeString(file, data(Files.readString(Path.of("stubs/backend/backend/azul-backend.json"))))
        backend = AzulBackend.start(0, file)
        if (!up) backend.stop()
        PreferencesManager.instance = PreferencesManager(app)
        PreferencesManager.instance.baseUrl = backend.url()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
    }
    val controller = Robolectric.buildActivity(MainAzulActivity::class.java).setup()
    val activity: MainAzulActivity = controller.get()
    val fragment = (activity.supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as MainFragment
    val vm get() = fragment.mViewModel
    val binding get() = fragment.binding

    // the main looper's clock runs in 100 ms steps while real threads (network, workers) answer
    fun await(fakeSeconds: Int = 30, done: () -> Boolean) {
        repeat(fakeSeconds * 10) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(15)
        }
        assertTrue("not reached in $fakeSeconds s", done())
    }

    fun idle(fakeSeconds: Int) = repeat(fakeSeconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(15)
    }

    fun tap(view: View) {
        idle(1)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { shadowOf(it).title.toString() }

    fun stop() {
        controller.pause().stop().destroy()
        backend.stop()
    }
}
