/*
 * Waits one second, then starts startTestServer1 on the fragment.
 */
package azul.ui.home

import kotlinx.coroutines.delay

private suspend fun MainFragment.nextCheck() {
    delay(1000)
    startTestServer1()
}
