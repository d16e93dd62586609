/*
 * Fetches the IP response directly from the app service via a TacoServiceManager built from the
 * repository's context each time.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.models.ip.IpResponse

internal class CheckIpServiceCall(val impl: ConfigRepository.ConfigRepositoryImpl) {
    suspend operator fun invoke(): IpResponse {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeIpResponse()
    }
}
