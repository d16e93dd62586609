package azul.network.repositories

import azul.network.models.log.AddLogRequest

internal class AddLogExecution (val impl: ConfigRepository.ConfigRepositoryImpl,val request: AddLogRequest) {

    suspend operator fun invoke(): Any? {
        return impl.execute(request,AddLogServiceCall(impl,request), AuthLoginLambda6)

    }
}
