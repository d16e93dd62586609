/*
 * Wraps the IP check with executeWithOriginalResponse, since the call returns a bare IpResponse
 * rather than a BaseRes.
 */
package azul.network.repositories

import azul.network.base.Result
import azul.network.models.ip.IpResponse

internal class CheckIpExecution (val impl: ConfigRepository.ConfigRepositoryImpl) {

    suspend operator fun invoke(): Result<IpResponse> {
        return impl.executeWithOriginalResponse(CheckIpServiceCall(impl)::invoke) { it }

    }
}
