/*
 * Waits 16 s, then calls nextCheck unless the view model's current status is FullConnected.
 */
package azul.ui.homei

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Handle timeout for testing a server
class MainFragmentStartTestServerClosure(
    private val fragment: MainFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(16000)
        // Any other status counts as a timeout here, including plain Connected.
        if (fragment.mViewModel.connectionStatus.value !is MainViewModel.ConnectionStatus.FullConnected) {
            Log.e("start", "ping connect timeout")
            fragment.nextCheck()
        }
    }
}
