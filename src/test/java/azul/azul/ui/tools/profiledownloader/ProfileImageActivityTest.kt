/*
 * Checks that searching with an empty id shows "Not valid" on its input layout and runs no script.
 * With a filled id, the id is written into the page's input field by script run in the web view.
 */
package azul.azul.ui.tools.profiledownloader

import android.os.Looper
import azul.AzulApplication
import azul.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileImageActivityTest {
    @Test
    fun searchesOnlyAFilledId() {
        TestHost.install(RuntimeEnvironment.getApplication() as AzulApplication)
        val activity = Robolectric.buildActivity(ProfileImageActivity::class.java).setup().get()
        val webView = shadowOf(activity.binding.webview)
        activity.binding.btnSearch.performClick()
        assertEquals("Not valid", activity.binding.tilId.error)
        assertNull(webView.lastEvaluatedJavascript)

        activity.binding.etId.setText("azul.user")
        activity.binding.btnSearch.performClick()
        // Lets main-thread work queued by the click run before the web view's last script is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(webView.lastEvaluatedJavascript.contains("inputField.value = 'azul.user';"))
    }
}
