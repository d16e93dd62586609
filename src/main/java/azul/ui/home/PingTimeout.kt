/*
 * Waits ten seconds, and if response.element is still null, marks the view model as scanning and
 * moves on to the next server check.
 */
package azul.ui.home

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun pingTimeout(
    response: Ref.ObjectRef<*>,
    fragment:MainFragment
):Unit {
    delay(10000L)
    if (response.element == null) {
        Log.e("start", "ping timeout")
        fragment.mViewModel.isScan = true
        fragment.nextCheck()
    }
}
