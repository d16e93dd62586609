/*
 * Returns the raw ResponseBody from appService.executeDownloadLogFile, using a TacoServiceManager
 * built from the repository's context on each call.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import okhttp3.ResponseBody

internal class GetPingServiceCall( val impl: ConfigRepository.ConfigRepositoryImpl) {
    suspend operator fun invoke(): ResponseBody {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeDownloadLogFile()
    }
}
