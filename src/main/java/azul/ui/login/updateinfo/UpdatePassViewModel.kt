/*
 * Collects email, password and confirmation text into a RegisterReq and sends it to the auth
 * repository's password update. The data-bound layout emits each text change into one of the three
 * flows. The init observers fold each value into regReq. updatePassword() sends whatever regReq
 * holds at that moment, with results collected by a collector created with 4.
 */
package azul.ui.login.updateinfo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.PingJobCollector
import azul.extensions.mutableSharedFlowItems
import azul.extensions.observeItems
import azul.network.models.register.RegisterReq
import azul.network.repositories.AuthRepository
import azul.service.PingServiceGetPlanExceptionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UpdatePassViewModel @Inject constructor(
    val context: Application,
    val authRepository: AuthRepository
) : BaseViewModel() {

    val emailFlowItems = mutableSharedFlowItems<String>()
    val passFlowItems = mutableSharedFlowItems<String>()
    val confirmPassFlowItems = mutableSharedFlowItems<String>()

    val _registerSuccess = MutableLiveData<Boolean?>()
    val registerSuccess: LiveData<Boolean?> = _registerSuccess

    val regReq = MutableLiveData<RegisterReq?>(RegisterReq())

    init {
        emailFlowItems.observeItems(scope = viewModelScope) {
            // Each update copies the whole request, so fields set earlier survive; if regReq is
            // null, updates are swallowed.
            regReq.value = regReq.value?.copy(email = it)
        }
        passFlowItems.observeItems(scope = viewModelScope) {
            regReq.value = regReq.value?.copy(password = it)
        }
        confirmPassFlowItems.observeItems(scope = viewModelScope) {
            regReq.value = regReq.value?.copy(passwordConfirmation = it)
        }
    }

    fun updatePassword() {
        // Returns without a call when regReq is null; otherwise the request is sent exactly as
        // typed, email included.
        val req = regReq.value ?: return
        viewModelScope.launch(PingServiceGetPlanExceptionHandler(this)) {
            authRepository.updatePassword(req).collect(PingJobCollector(4, this@UpdatePassViewModel))
        }
    }
}
