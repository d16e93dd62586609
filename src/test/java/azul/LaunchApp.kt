/*
 * Launches the main activity against the test backend and waits up to 30 seconds for both the
 * server list and the IP lookup, pumping the main looper between pauses. It then walks the view
 * tree for visible text and prints it with the server list and selection. Finally it renders the
 * decor view to a PNG. Native graphics mode is what lets root.draw produce real pixels.
 */
package azul

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import azul.ui.homei.MainAzulActivity
import azul.ui.homei.MainViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

// The README's start command (`mvn -B -q test -Dtest=LaunchApp`, not part of the test run): starts the
// backend stand-in, launches the app in Robolectric against it the way Android starts it, prints what
// the main screen shows and saves target/main-screen.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication() as AzulApplication
        val backend = TestHost.backend(app)
        val activity = Robolectric.buildActivity(MainAzulActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // At 200 ms of sleep per round, 30 000 ms allows about 150 rounds. The loop stops early
        // once getServers is non-empty and ipResponse is set; on timeout the output shows whatever
        // arrived.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && (viewModel.getServers.value.isNullOrEmpty() || viewModel.ipResponse.value == null)) {
            // The real sleep gives network threads time to answer. idleFor then advances
            // Robolectric's clock by 200 ms and runs the main-thread work that is due.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown skips views hidden directly or through a parent, and blank texts are left
            // out.
            if (view is TextView && view.isShown && view.text.isNotBlank()) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("Backend stand-in: " + backend.url())
        println("Main screen shows: " + texts.joinToString(" | "))
        println("Servers: " + viewModel.getServers.value?.joinToString { it.name.toString() })
        println("Selected server: " + viewModel.selectedServer.value?.name)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must exist or
        // outputStream throws.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/main-screen.png")
        backend.stop()
    }
}
