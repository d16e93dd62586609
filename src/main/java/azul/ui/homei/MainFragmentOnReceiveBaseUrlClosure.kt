/*
 * Coroutine body that waits 500 ms and then has the fragment's view model call its APIs.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainFragmentOnReceiveBaseUrlClosure(
    private val fragment: MainFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        fragment.mViewModel.callApis()
    }
}
