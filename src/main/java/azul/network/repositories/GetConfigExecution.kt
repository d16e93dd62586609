/*
 * Runs a ConfigRequest through the repository's execute helper, taking GetConfigServiceCall's
 * bound invoke as the call and returning the config data unmapped.
 */
package azul.network.repositories

import azul.azul.network.models.config.ConfigRequest
import azul.network.base.Result
import azul.network.models.config.GetConfigRes

internal class GetConfigExecution (val impl: ConfigRepository.ConfigRepositoryImpl,val request: ConfigRequest) {

    suspend operator fun invoke(): Result<GetConfigRes> {
        return impl.execute(request,GetConfigServiceCall(impl,request)::invoke) { it }
    }
}
