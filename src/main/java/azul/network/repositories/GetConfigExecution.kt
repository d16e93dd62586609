package azul.network.repositories

import azul.azul.network.models.config.ConfigRequest

internal class GetConfigExecution (val impl: ConfigRepository.ConfigRepositoryImpl,val request: ConfigRequest) {

    suspend operator fun invoke(): Any? {
        return impl.execute(request,GetConfigServiceCall(impl,request), AuthLoginLambda9)
    }
}
