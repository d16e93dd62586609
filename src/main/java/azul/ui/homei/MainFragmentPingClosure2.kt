/*
 * Ping watchdog: it waits 10 s, and if the shared AtomicReference still holds null, it logs a
 * timeout, sets the view model's scan flag and moves on with nextCheck.
 */
package azul.ui.homei

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicReference

class MainFragmentPingClosure2(
    private val response: AtomicReference<Any?>,
    private val fragment: MainFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(10000)
        if (response.get() == null) {
            Log.e("start", "ping timeout")
            fragment.mViewModel.isScan = true
            fragment.nextCheck()
        }
    }
}
