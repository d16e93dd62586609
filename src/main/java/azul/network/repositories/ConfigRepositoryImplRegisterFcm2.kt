package azul.network.repositories

import azul.azul.network.models.fcm.RegisterFcmReq
import azul.network.TacoServiceManager

internal class ConfigRepositoryImplRegisterFcm2(
    private val repository: ConfigRepositoryImpl,
    private val registerFcmReq: RegisterFcmReq
) {
    suspend operator fun invoke(): Any? = repository.execute<Any>(registerFcmReq, {
        TacoServiceManager(repository.context).appService.executeRegisterFcm(
            registerFcmReq
        )
    }, { login2() })
}
