package azul.ui.login.forgotpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import azul.base.BaseViewModel
import azul.network.models.forget.ForgetPasswordReq
import azul.network.repositories.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(val authRepository: AuthRepository) :
    BaseViewModel() {


    private val _passwordSuccess = MutableLiveData<Boolean>()
    val passwordSuccess: LiveData<Boolean> = _passwordSuccess

    fun forgetPassword() {
        if (!validate()) return

        launchSafely {
            forgetPasswordSafely(mAzulUtils.mEmail ?: "")
        }
    }

    // The repository fills in the request method and language code
    private suspend fun forgetPasswordSafely(email: String) =
        authRepository.forgetPassword(ForgetPasswordReq(email))
            .collect { status ->
            when (status) {
                is ApiStatus.Success -> {
                    _passwordSuccess.value = true
                }

                is ApiStatus.Error -> {
                    status.errorMessage.showMessage()
                }

                is ApiStatus.Loading -> {

                }
            }
        }

}
