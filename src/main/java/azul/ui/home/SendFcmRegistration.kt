/*
 * Sends this device's Android id with the FCM token, which may be null, for registration.
 */
package azul.ui.home

import azul.azul.extensions.getAndroidId
import azul.azul.network.models.fcm.RegisterFcmReq

suspend fun MainViewModel.sendFcmRegistration(token: String?) {
    val binding = RegisterFcmReq(context.getAndroidId(), token)
    // Suspends until the returned flow completes.
    configRepository.registerFcm(data = binding).collect(RegisterFcmCollector)
}
