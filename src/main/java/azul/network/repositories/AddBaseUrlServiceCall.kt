/*
 * Performs the add-base-URL network call, creating a fresh TacoServiceManager from the
 * repository's context on each invocation and returning the raw BaseRes.
 */
package azul.network.repositories

import azul.azul.network.models.addbaseurl.AddBaseUrlReq
import azul.network.TacoServiceManager
import azul.network.base.BaseRes

internal class AddBaseUrlServiceCall(val impl: ConfigRepository.ConfigRepositoryImpl, private val req:AddBaseUrlReq) {
    suspend operator fun invoke(): BaseRes<Boolean?> {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeAddBaseUrl(req)
    }
}
