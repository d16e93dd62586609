/*
 * After fourteen seconds, moves on to the next server unless the connection status has reached
 * FullConnected.
 */
package azul.ui.home

import android.util.Log
import kotlinx.coroutines.delay

suspend fun MainFragment.startTestServerTimeout() {
    delay(14000L)

    if (mViewModel.connectionStatus.value !is MainViewModel.ConnectionStatus.FullConnected) {
            Log.e("start", "ping connect timeout")
            nextCheck()
    }
}
