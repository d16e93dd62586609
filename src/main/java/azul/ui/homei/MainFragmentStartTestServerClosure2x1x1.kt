/*
 * Waits 10 s, and for cisco configs only, calls nextCheck when the view model's ciscoStatus still
 * equals 6.
 */
package azul.ui.homei

import android.util.Log
import azul.network.models.config.V2ray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Handle cisco timeout
class MainFragmentStartTestServerClosure2x1x1(
    private val conf: V2ray,
    private val fragment: MainFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(10000)
        // Other config types end here without any action.
        if (conf.type == "cisco") {
            if (fragment.mViewModel.ciscoStatus == 6) {
                Log.e("start", "cicso no response")
                fragment.nextCheck()
            }
        }
    }
}
