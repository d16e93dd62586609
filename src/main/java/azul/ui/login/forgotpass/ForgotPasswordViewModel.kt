/*
 * Sends a forgot-password request for the email held in mAzulUtils on viewModelScope, but only
 * after validate() passes.
 */
package azul.ui.login.forgotpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.PingJobCollector
import azul.network.models.forget.ForgetPasswordReq
import azul.network.repositories.AuthRepository
import azul.service.PingServiceGetPlanExceptionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(val authRepository: AuthRepository) :
    BaseViewModel() {


    /**
     * Exposed read-only through passwordSuccess for the fragment to observe.
     */
    val _passwordSuccess = MutableLiveData<Boolean>()
    val passwordSuccess: LiveData<Boolean> = _passwordSuccess

    fun forgetPassword() {
        if (!validate()) return

        viewModelScope.launch(PingServiceGetPlanExceptionHandler(this)) {
            // A null email is sent as an empty string; the flow's results go to PingJobCollector
            // and failures to PingServiceGetPlanExceptionHandler, and both are given this view
            // model.
            authRepository.forgetPassword(ForgetPasswordReq(mAzulUtils.mEmail ?: ""))
                .collect(PingJobCollector(2, this@ForgotPasswordViewModel))
        }
    }

}
