/*
 * Turns network Result values from several account flows into view-model updates. A NetworkState
 * toggles the target's loading indicator, a Success stores data or sets a success flag, and a
 * Failure shows an error dialog. The suspend emit only casts by classId and hands the value to the
 * plain overload, which branches on classId again to choose the target's type. classId and target
 * must agree (1 login, 2 forgot password, 3 register, otherwise update password), or the target
 * cast throws ClassCastException.
 */
package azul.checker

import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.Success
import azul.network.base.State as NetworkState
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.login.LoginViewModel
import azul.ui.login.forgotpass.ForgotPasswordViewModel
import azul.ui.login.register.RegisterViewModel
import azul.ui.login.updateinfo.UpdatePassViewModel

import kotlinx.coroutines.flow.FlowCollector

// One collector serving several flows: classId selects the behaviour, target is the object it acts on.
class PingJobCollector(val classId: Int, val target: Any) : FlowCollector<Any?> {
    /**
     * Type arguments are erased, so each cast only checks that the value is a Result. The call
     * resolves to the more specific Result<*> overload below rather than recursing. A classId
     * outside 1 to 4 drops the value silently.
     */
    override suspend fun emit(unit: Any?) {
        when (classId) {
            1 -> emit(unit as Result<LoginRes>)
            2 -> emit(unit as Result<Boolean>)
            3 -> emit(unit as Result<LoginRes>)
            4 -> emit(unit as Result<Boolean>)
        }
    }

    /**
     * Each branch tests NetworkState, then Success, then Failure; a Result that is none of these
     * is ignored.
     */
    fun emit(unit: Result<*>) {
        when (classId) {
            1 -> {
                // Loading shows the indicator; any other NetworkState hides it.
                if (unit is NetworkState) {
                    (target as LoginViewModel).showBaseLoading(unit is NetworkState.Loading)
                } else if (unit is Success) {
                    val loginRes = unit.successData as LoginRes
                    // Smart-casts target to LoginViewModel for the rest of this block.
                    target as LoginViewModel
                    target.preferenceManager.apply {
                        setLogin(loginRes.copy())
                        // Saves the email and password from loginReq with the flag false under
                        // "login_request". A null loginReq stores both as null.
                        PreferencesManager.write(
                            prefs,
                            "login_request",
                            LoginReq(target.loginReq.value?.email, target.loginReq.value?.password, false)
                        )
                    }
                    // Set after setLogin and the write have been called.
                    target._loginSuccess.setValue(true)
                } else if (unit is Failure) {
                    (target as LoginViewModel).showBaseErrorDialog(unit.errorData)
                }
            }
            2 -> {
                if (unit is NetworkState) {
                    (target as ForgotPasswordViewModel).showBaseLoading(unit is NetworkState.Loading)
                } else if (unit is Success) {
                    val data = unit.successData as Boolean
                    (target as ForgotPasswordViewModel)._passwordSuccess.setValue(data)
                } else if (unit is Failure) {
                    val error = unit.errorData
                    (target as ForgotPasswordViewModel)._passwordSuccess.setValue(false)
                    target.showBaseErrorDialog(error)
                }
            }
            3 -> {
                if (unit is NetworkState) {
                    (target as RegisterViewModel).showBaseLoading(unit is NetworkState.Loading)
                } else if (unit is Success) {
                    val loginRes = unit.successData as LoginRes
                    (target as RegisterViewModel)._registerSuccess.setValue(true)
                    target.preferenceManager.apply {
                        setLogin(loginRes.copy())
                        PreferencesManager.write(
                            prefs,
                            "login_request",
                            LoginReq(
                                target.regReq.value?.email,
                                target.regReq.value?.password,
                                false
                            )
                        )
                    }
                } else if (unit is Failure) {
                    val error = unit.errorData
                    (target as RegisterViewModel).showBaseErrorDialog(error)
                }
            }
            else -> {
                // Reached for classId 4 through the suspend emit, and for any other classId when
                // this overload is called directly.
                if (unit is NetworkState) {
                    (target as UpdatePassViewModel).showBaseLoading(unit is NetworkState.Loading)
                } else if (unit is Success) {
                    val data = unit.successData as Boolean
                    (target as UpdatePassViewModel)._registerSuccess.setValue(true)
                } else if (unit is Failure) {
                    val error = unit.errorData
                    (target as UpdatePassViewModel).showBaseErrorDialog(error)
                }
            }
        }
    }
}
