/*
 * Serves as a coroutine exception handler for one owner, either the ping service or one of four
 * login-flow view models. Each constructor records the owner together with an integer tag.
 * handleException switches on that tag and casts the owner back to its concrete type. For the
 * service, only an UNAUTHORIZED failure triggers getServers. For the view models, any failure
 * shows the base error dialog, and the login and forgot-password owners first reset their result
 * state.
 */
package azul.service

import azul.network.base.InternalException
import azul.ui.login.LoginViewModel
import azul.ui.login.forgotpass.ForgotPasswordViewModel
import azul.ui.login.register.RegisterViewModel
import azul.ui.login.updateinfo.UpdatePassViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PingServiceGetPlanExceptionHandler: AbstractCoroutineContextElement, CoroutineExceptionHandler {

    /**
     * Every constructor overwrites -1, so the tag is always 0 to 4. Each value is tied to one
     * constructor's parameter type, and the casts below rely on that pairing.
     */
    private var classId: Int = -1
    private lateinit var classOfCatch: Any

    /**
     * Passing the CoroutineExceptionHandler key lets a coroutine context find this element as its
     * exception handler.
     */
    constructor(service: PingService) :super(CoroutineExceptionHandler){
        classId = 0
        classOfCatch = service
    }
    constructor(viewModel: LoginViewModel) :super(CoroutineExceptionHandler){
        classId = 1
        classOfCatch = viewModel
    }
    constructor(viewModel: ForgotPasswordViewModel) :super(CoroutineExceptionHandler){
        classId = 2
        classOfCatch = viewModel
    }
    constructor(viewModel: RegisterViewModel) :super(CoroutineExceptionHandler){
        classId = 3
        classOfCatch = viewModel
    }
    constructor(viewModel: UpdatePassViewModel) :super(CoroutineExceptionHandler){
        classId = 4
        classOfCatch = viewModel
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        when(classId){
            0 ->{
                // Any other exception from the service ends here with no further action.
                if(exception is InternalException.UNAUTHORIZED){
                    (classOfCatch as PingService).getServers()
                }
            }

            1 ->{
                (classOfCatch as LoginViewModel)._loginSuccess.value = null
                (classOfCatch as LoginViewModel).showBaseErrorDialog(exception)
            }
            2->{
                (classOfCatch as ForgotPasswordViewModel)._passwordSuccess.value = false
                (classOfCatch as ForgotPasswordViewModel).showBaseErrorDialog(exception)
            }
            // The register owner, and the update-password owner reached through else (tag 4), only
            // show the dialog and reset no state.
            3->{
                (classOfCatch as RegisterViewModel).showBaseErrorDialog(exception)

            }
            else->{
                (classOfCatch as UpdatePassViewModel).showBaseErrorDialog(exception)
            }
        }

    }
}
