/*
 * Sends a GlobalReq to the app service's plan call, creating a TacoServiceManager from the
 * repository context on each invoke and returning the BaseRes unmapped.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.base.BaseRes
import azul.network.models.config.GetPlanRes
import azul.network.models.GlobalReq

internal class GetPlanServiceCall(val impl: ConfigRepository.ConfigRepositoryImpl, private val globalReq: GlobalReq) {
    suspend operator fun invoke(): BaseRes<GetPlanRes?> {
        val tacoServiceManager = TacoServiceManager(impl.context)
        return tacoServiceManager.appService.executeGetPlan(globalReq)
    }
}
