/*
 * Checks how the open-app ad behaves for a returning user. With ads off in the stored config no
 * load reports a status. With ads on, the load ends as Failed while the activity keeps running.
 */
package azul.ad

import android.os.Looper
import azul.AzulApplication
import azul.TestHost
import azul.network.models.config.ConfigRes
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.homei.MainAzulActivity
import io.nekohasekai.custom.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication

    private fun launchReturningUser(ads: Boolean): Boolean {
        // OpenAppAd.status lives on an object and outlasts a single test, so it is cleared first;
        // null afterwards means no load reported anything.
        OpenAppAd.status.value = null
        val backend = TestHost.backend(app)
        // Both values are written before launch, so the activity starts with a finished first
        // connect and the chosen ads flag already stored.
        PreferencesManager.write(app.preferencesManager.prefs, "IS_FIRST_CONNECT", false)
        PreferencesManager.write(app.preferencesManager.prefs, "CONFIG", ConfigRes(ads = ads))
        val controller = Robolectric.buildActivity(MainAzulActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Captured before destroy, so the result reflects only what happened during launch.
        val finishing = controller.get().isFinishing
        controller.destroy()
        backend.stop()
        return finishing
    }

    @Test
    fun noAdIsAskedForWhenTheConfigTurnsThemOff() {
        launchReturningUser(ads = false)
        assertNull(OpenAppAd.status.value)
    }

    @Test
    fun aFailedAdLeavesTheAppWorkingAndSaysSo() {
        val finishing = launchReturningUser(ads = true)
        assertEquals(AdStatus.Failed, OpenAppAd.status.value)
        assertFalse(finishing)
    }
}
