/*
 * Launches MainAzulActivity against the local backend from TestHost. It checks that the navigation
 * host shows MainFragment and that the title and version texts are set. It also checks that the
 * VpnService policy dialog appears only on the first launch: accepting it stores acceptPolicy, and
 * a second launch shows no such dialog.
 */
package azul.ui.homei

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import azul.AzulApplication
import azul.TestHost
import azul.vpn.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainAzulActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication

    /**
     * Picks showing AlertDialogs whose title view, found by AppCompat's alertTitle id, reads
     * VpnService Policy. single() below also asserts there is exactly one.
     */
    private fun policyDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .filter { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "VpnService Policy" }

    @Test
    fun launchesMainScreenAndAsksForThePolicyOnce() {
        val backend = TestHost.backend(app)
        val controller = Robolectric.buildActivity(MainAzulActivity::class.java).setup()
        val activity = controller.get()
        // Draining the main looper lets work posted during setup, such as navigation and the
        // dialog, run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
        assertEquals("Azul VPN", activity.binding.tvTitle.text.toString())
        assertEquals("version: 3.3.3", activity.binding.tvVer.text.toString())

        val policy = policyDialogs().single()
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.preferencesManager.acceptPolicy)
        controller.destroy()
        // reset clears Robolectric's list of shown dialogs, so the empty check below sees only
        // dialogs from the second launch.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(MainAzulActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(policyDialogs().isEmpty())
        again.destroy()
        backend.stop()
    }
}
