package azul.network.repositories

import azul.azul.network.models.addbaseurl.AddBaseUrlReq

internal class AddBaseUrlExecution (val impl: ConfigRepository.ConfigRepositoryImpl,val req: AddBaseUrlReq) {

    suspend operator fun invoke(): Any? {
        return impl.execute(req,AddBaseUrlServiceCall(impl, req), AuthLoginLambda8)

    }
}
