/*
 * Sends an AddLogRequest over the app service, building a new TacoServiceManager from the
 * repository's context per call and returning the unmapped BaseRes.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.base.BaseRes
import azul.network.models.log.AddLogRequest

internal class AddLogServiceCall(val impl: ConfigRepository.ConfigRepositoryImpl, private val addLogRequest: AddLogRequest) {
    suspend operator fun invoke(): BaseRes<Boolean?> {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeAddLog(addLogRequest)
    }
}
