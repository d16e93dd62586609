/*
 * Fetches the plan by passing globalReq and a bound GetPlanServiceCall invoke reference to the
 * repository's execute, returning its result unmapped.
 */
package azul.network.repositories

import azul.network.base.Result
import azul.network.models.GlobalReq
import azul.network.models.config.GetPlanRes

internal class ConfigRepositoryImplGetPlan2(
    private val repository: ConfigRepository.ConfigRepositoryImpl,
    private val globalReq: GlobalReq
) {
    /**
     * A new GetPlanServiceCall is built on each invocation.
     */
    suspend operator fun invoke(): Result<GetPlanRes> =
        repository.execute(globalReq, GetPlanServiceCall(repository, globalReq)::invoke) { it }
}
