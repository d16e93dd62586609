/*
 * Keeps a registration request in LiveData and fills it from three input streams. Each e-mail,
 * password or confirmation item observed in viewModelScope replaces one field in a copy of the
 * request, and the register extension sends that request.
 */
package azul.ui.login.register

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.extensions.mutableSharedFlowItems
import azul.extensions.observeItems
import azul.network.models.register.RegisterReq
import azul.network.repositories.AuthRepository
import azul.storage.sharedpreferences.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterViewModel @Inject constructor(
    val context: Application,
    val preferenceManager: PreferencesManager,
    val authRepository: AuthRepository
) : BaseViewModel() {

    val emailFlowItems = mutableSharedFlowItems<String>()
    val passFlowItems = mutableSharedFlowItems<String>()
    val confirmPassFlowItems = mutableSharedFlowItems<String>()


    val _registerSuccess = MutableLiveData<Boolean?>()
    /**
     * Exposes the same MutableLiveData instance rather than a read-only view, so any holder can
     * also write to it.
     */
    val registerSuccess = _registerSuccess

    /**
     * Starts from an empty RegisterReq(); if the value ever became null, the safe-call copies
     * below would keep it null and drop every update.
     */
    private val _regReq = MutableLiveData<RegisterReq?>(RegisterReq())
    val regReq = _regReq


    init {
        emailFlowItems.observeItems(scope = viewModelScope) {
            _regReq.value = _regReq.value?.copy(email = it)
        }
        passFlowItems.observeItems(scope = viewModelScope) {
            _regReq.value = _regReq.value?.copy(password = it)
        }
        confirmPassFlowItems.observeItems(scope = viewModelScope) {
            _regReq.value = _regReq.value?.copy(passwordConfirmation = it)
        }


    }

}
