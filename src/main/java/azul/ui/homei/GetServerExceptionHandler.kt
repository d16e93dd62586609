/*
 * Logs server-list failures and retries callApis. On every failure it also hides the loading
 * indicator and publishes the exception to _errorServer.
 */
package azul.ui.homei

import azul.extensions.recordPrintStackTrace
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetServerExceptionHandler( private val model: MainViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Throwable("GET Server Error=>${exception.message}").recordPrintStackTrace()

        // The counter goes up before the check, so failures 1 to 9 retry and the tenth stops.
        model.numberOfTry++

        if (model.numberOfTry < 10) {
            model.callApis()
        }
        model.showBaseLoading(false)

        model._errorServer.value = exception

    }
}
