/*
 * Checks that an exception thrown inside launchSafely reaches baseErrorDialog as the same object
 * once the main looper has run the pending work. A plain Application is used, skipping the app's
 * own startup.
 */
package azul.base

import android.app.Application
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {
    @Test
    fun launchSafelyShowsTheFailureAsErrorDialog() {
        val viewModel = object : BaseViewModel() {}
        val error = IllegalStateException("no server")
        viewModel.launchSafely { throw error }
        ShadowLooper.idleMainLooper()
        assertSame(error, viewModel.baseErrorDialog.value)
    }
}
