/*
 * Holds two coroutine exception handlers for MainViewModel. One counts failures in numberOfTry and
 * calls callApis again while the count stays under 10; for example, going from 9 to 10 stops
 * retrying. The other passes the throwable to handleConfigFailure.
 */
package azul.ui.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ServerExceptionHandler(private val model: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        model.numberOfTry++
        if (model.numberOfTry < 10) model.callApis()
    }
}

internal class ConfigExceptionHandler(private val model: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        model.handleConfigFailure(throwable)
    }
}
