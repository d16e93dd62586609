package azul.ui.homei

import azul.azul.network.models.fcm.RegisterFcmReq
import io.nekohasekai.extensions.getAndroidId

internal suspend fun MainViewModel.registerFcmBody(token: String) {
        val body = RegisterFcmReq(context.getAndroidId(), token)
        // Only builds the flow; the request runs when it is collected below.
        val register = configRepository.registerFcm(body)
        // The emitted states are ignored; collecting only runs the request.
        register.collect { }
    }
