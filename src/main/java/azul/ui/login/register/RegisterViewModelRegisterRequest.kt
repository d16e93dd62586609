/*
 * Sends the current registration request through the auth repository with its e-mail encrypted,
 * then passes the result stream to a collector.
 */
package azul.ui.login.register

import androidx.lifecycle.viewModelScope
import azul.checker.PingJobCollector
import azul.service.PingServiceGetPlanExceptionHandler
import io.nekohasekai.extensions.encrypt
import kotlinx.coroutines.launch

fun RegisterViewModel.register() {

    viewModelScope.launch(PingServiceGetPlanExceptionHandler(this)) {
        // If regReq holds null, nothing is sent; a null e-mail stays null in the copy.
        regReq.value?.let { req ->

            // send an encrypted copy of the e-mail along with the request
            authRepository.register(
                req.copy(
                    email = req.email?.let { context.encrypt(it) }
                )
            ).collect(PingJobCollector(3, this@register))

        }
    }

}
