package azul

import android.os.Looper
import azul.ui.homei.MainAzulActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStarts() {
        val app = RuntimeEnvironment.getApplication() as AzulApplication
        assertNotNull(app.preferencesManager)
        TestHost.install(app)
        val backend = backend.AzulBackend.start(0, java.nio.file.Path.of("stubs/backend/backend/azul-backend.json"))
        app.preferencesManager.baseUrl = backend.url()
        val activity = Robolectric.buildActivity(MainAzulActivity::class.java).setup().get()
        repeat(20) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        println("TITLE " + activity.binding.tvTitle.text)
    }
}
