/*
 * Re-fetches app config every 25 s while the scope stays active; the first fetch waits one full
 * delay.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun MainViewModel.launchAutoRefresh1(scope: CoroutineScope) {
    while (scope.isActive) {
        delay(25000)
        getAppConfig(true)
    }
}
