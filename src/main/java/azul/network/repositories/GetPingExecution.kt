/*
 * Passes the ping call through executeWithOriginalResponse, because it yields a bare ResponseBody,
 * not a BaseRes.
 */
package azul.network.repositories

import azul.network.base.Result
import okhttp3.ResponseBody

internal class GetPingExecution (val impl: ConfigRepository.ConfigRepositoryImpl) {

    suspend operator fun invoke(): Result<ResponseBody> {
        return impl.executeWithOriginalResponse(GetPingServiceCall(impl)::invoke) { it }

    }
}
