package azul.network.repositories

import azul.azul.network.models.config.ConfigRequest
import azul.network.TacoServiceManager

internal class GetConfigServiceCall(val impl: ConfigRepository.ConfigRepositoryImpl,val req: ConfigRequest) {
    suspend operator fun invoke(): Any? {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeConfig(req)
    }
}
