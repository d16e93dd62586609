package azul.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Reloads the app config every 25 seconds while the scope is active
suspend fun MainViewModel.autoRefreshLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        delay(25000)
        getAppConfig(true)
    }
}
