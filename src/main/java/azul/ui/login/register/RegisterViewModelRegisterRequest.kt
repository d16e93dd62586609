package azul.ui.login.register

import io.nekohasekai.extensions.encrypt

fun RegisterViewModel.registerRequest() {

    launchSafely {
        regReq.value?.let { req ->

            // send an encrypted copy of the e-mail along with the request
            authRepository.register(
                req.copy(
                    encryptedEmail = req.email?.let { context.encrypt(it) }
                )
            ).collect {
                registerSuccess.postValue(it.isSuccess)
            }

        }
    }

}
