/*
 * Sends a ConfigRequest to the app service's config call, constructing a new TacoServiceManager
 * from the repository context per invoke and returning BaseRes unchanged.
 */
package azul.network.repositories

import azul.azul.network.models.config.ConfigRequest
import azul.network.TacoServiceManager
import azul.network.base.BaseRes
import azul.network.models.config.GetConfigRes

internal class GetConfigServiceCall(val impl: ConfigRepository.ConfigRepositoryImpl,val req: ConfigRequest) {
    suspend operator fun invoke(): BaseRes<GetConfigRes?> {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeConfig(req)
    }
}
