/*
 * Registers the FCM request by passing it and a call lambda to the repository's execute, then
 * returns the result through an identity mapping.
 */
package azul.network.repositories

import azul.azul.network.models.fcm.RegisterFcmReq
import azul.network.TacoServiceManager
import azul.network.base.Result

internal class ConfigRepositoryImplRegisterFcm2(
    private val repository: ConfigRepository.ConfigRepositoryImpl,
    private val registerFcmReq: RegisterFcmReq
) {
    suspend operator fun invoke(): Result<Boolean> = repository.execute(registerFcmReq, {
        // A TacoServiceManager is created on each invocation, and the request is sent as given.
        TacoServiceManager(repository.context).appService.executeRegisterFcm(
            registerFcmReq
        )
    }, { it })
}
