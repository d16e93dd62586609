/*
 * Catches uncaught coroutine exceptions from the config request, routes them to the same failure
 * path a Failure emission takes, then logs them.
 */
package azul.ui.homei

import azul.extensions.recordPrintStackTrace
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetConfigExceptionHandler( private val model: MainViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.handleConfigFailure(exception)
        Throwable("GET Config Error=>${exception.message}").recordPrintStackTrace()
    }
}
