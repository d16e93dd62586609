/*
 * Helpers for shared flows: one creates a flow that replays its latest values to new collectors,
 * and the other collects it in a scope, passing on only values followed by a quiet period.
 */
package azul.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> mutableSharedFlowItems(extraBufferCapacity: Int = 1): MutableSharedFlow<T> {
    // The argument becomes replay, so a new collector immediately gets up to that many of the
    // latest values.
    return MutableSharedFlow(replay = extraBufferCapacity)
}

fun <T> MutableSharedFlow<T>.observeItems(
    timeout: Long = 250,
    scope: CoroutineScope,
    onLastChange: (T) -> Unit
): Job {
    // With 250 ms, emissions at 0, 100 and 200 ms deliver only the third, at about 450 ms. Cancel
    // the returned Job to stop collecting.
    return this.debounce(timeout)
        .onEach { item ->
            onLastChange(item)
        }
        .launchIn(scope)
}
