/*
 * Exception handler for coroutine contexts: an uncaught failure in a coroutine using it asks the
 * view model for app configuration again, but only when constructed with call set.
 */
package azul.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetIpExceptionHandler(private val call:Boolean,
                            private val model: MainViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // With call false the exception is consumed here and nothing further happens.
        if (call)
            model.getAppConfig(true)

    }
}
