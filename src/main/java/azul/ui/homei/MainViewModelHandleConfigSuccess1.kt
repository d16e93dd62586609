/*
 * Waits 200 ms, then launches loadServers with GetServerExceptionHandler only when kahAs is true.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.handleConfigSuccess1() {
    delay(200)
    with(preferencesManager) {
        kahAs?.let { showAds2 ->
            if (showAds2) {
                viewModelScope.launch(GetServerExceptionHandler(this@handleConfigSuccess1)) { loadServers() }
            }
        }
    }
}
