/*
 * Runs an AddLogRequest through the repository's execute helper with AddLogServiceCall as the call
 * and an identity mapper.
 */
package azul.network.repositories

import azul.network.base.Result
import azul.network.models.log.AddLogRequest

internal class AddLogExecution (val impl: ConfigRepository.ConfigRepositoryImpl,val request: AddLogRequest) {

    suspend operator fun invoke(): Result<Boolean> {
        return impl.execute(request,AddLogServiceCall(impl,request)::invoke) { it }

    }
}
