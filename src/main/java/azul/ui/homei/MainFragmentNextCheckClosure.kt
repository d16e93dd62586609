/*
 * Suspending callback that waits one second, then calls startTestServer on the given fragment.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainFragmentNextCheckClosure(
    private val fragment: MainFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        fragment.startTestServer()
    }
}
