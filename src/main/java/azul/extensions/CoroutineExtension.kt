/*
 * Launches a coroutine that feeds the result of job into onComplete, and sends any uncaught
 * failure to onError.
 */
package azul.extensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> CoroutineScope.launchSafely(
    job: suspend () -> T,
    onComplete: suspend (T) -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Job {
    // The handler is keyed as a CoroutineExceptionHandler, so launch uses it for exceptions thrown
    // by job or onComplete. If job throws, onComplete is skipped.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(exception)
        }
    }

    return launch(handler) {
        onComplete(job())
    }
}
