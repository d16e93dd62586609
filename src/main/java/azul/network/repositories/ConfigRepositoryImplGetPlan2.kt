package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.models.GlobalReq

internal class ConfigRepositoryImplGetPlan2(
    private val repository: ConfigRepositoryImpl,
    private val globalReq: GlobalReq?
) {
    suspend operator fun invoke(): Any? = repository.execute<Any>(globalReq, {
        TacoServiceManager(repository.context).appService
            .executeGetPlan(globalReq)
    }, { login2() })
}
