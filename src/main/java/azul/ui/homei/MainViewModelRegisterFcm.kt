package azul.ui.homei

import azul.azul.network.models.fcm.RegisterFcmReq
import io.nekohasekai.extensions.getAndroidId

private suspend fun MainViewModel.registerFcmBody(token: String) {
        val body = RegisterFcmReq(getAndroidId(context), token)
        val register = configRepository.registerFcm(body)
        // The emitted states are ignored; collecting only runs the request.
        register.collect { }
    }
