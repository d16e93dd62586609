package azul.network.repositories

import azul.network.TacoServiceManager

internal class CheckIpServiceCall(val impl: ConfigRepository.ConfigRepositoryImpl) {
    suspend operator fun invoke(): Any? {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeIpResponse()
    }
}
