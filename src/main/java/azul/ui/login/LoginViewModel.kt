/*
 * Builds a login request from email and PIN text streams and sends it through the auth repository.
 * Each emission replaces one field of the request held in loginReq. login() then checks the
 * request and encrypts the email with Context.encrypt. It hands the repository's result flow to a
 * collector created with 1 and this view model.
 */
package azul.ui.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.PingJobCollector
import azul.extensions.mutableSharedFlowItems
import azul.extensions.observeItems
import azul.network.models.login.LoginReq
import azul.network.repositories.AuthRepository
import azul.service.PingServiceGetPlanExceptionHandler
import azul.storage.sharedpreferences.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.nekohasekai.extensions.encrypt
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    val context: Application,
    val preferenceManager: PreferencesManager,
    val authRepository: AuthRepository
) : BaseViewModel() {

    val emailFlowItems = mutableSharedFlowItems<String>()
    val pinFlowItems = mutableSharedFlowItems<String>()

    val _loginSuccess = MutableLiveData<Boolean?>()
    val loginSuccess: LiveData<Boolean?> = _loginSuccess

    val loginReq = MutableLiveData<LoginReq?>(LoginReq())

    init {
        emailFlowItems.observeItems(scope = viewModelScope) {
            // copy keeps the other field, so email and PIN can arrive in any order; when loginReq
            // is null the update is dropped.
            loginReq.value = loginReq.value?.copy(email = it)
        }
        pinFlowItems.observeItems(scope = viewModelScope) {
            loginReq.value = loginReq.value?.copy(password = it)
        }
    }

    fun login() {
        val req = loginReq.value ?: return
        // The plain email goes to mAzulUtils before validate() runs, so it is set even when
        // validation rejects the request.
        mAzulUtils.mEmail = req.email
        if (!validate()) return

        // Anything thrown in the coroutine goes to PingServiceGetPlanExceptionHandler, which is
        // built around this view model.
        viewModelScope.launch(PingServiceGetPlanExceptionHandler(this)) {
            // Only the copy that is sent carries the encrypted email; loginReq keeps the plain
            // text for further edits.
            authRepository.login(req.copy(email = context.encrypt(req.email!!)))
                .collect(PingJobCollector(1, this@LoginViewModel))
        }
    }
}
