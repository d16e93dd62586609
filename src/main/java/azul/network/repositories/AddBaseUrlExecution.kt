/*
 * Runs the add-base-URL request through the repository's execute helper, passing the service call
 * and an identity mapper.
 */
package azul.network.repositories

import azul.azul.network.models.addbaseurl.AddBaseUrlReq
import azul.network.base.Result

internal class AddBaseUrlExecution (val impl: ConfigRepository.ConfigRepositoryImpl,val req: AddBaseUrlReq) {

    suspend operator fun invoke(): Result<Boolean> {
        return impl.execute(req,AddBaseUrlServiceCall(impl, req)::invoke) { it }

    }
}
