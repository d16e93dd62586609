/*
 * Requests user usage by passing the request and a call lambda to the repository's execute. The
 * identity lambda returns the Boolean payload unchanged.
 */
package azul.network.repositories

import azul.azul.network.models.userUsage.GetUserUsageRequest
import azul.network.TacoServiceManager
import azul.network.base.Result

import io.nekohasekai.extensions.getAndroidId

internal class ConfigRepositoryImplGetUserUsage2(
    private val repository: ConfigRepository.ConfigRepositoryImpl,
    private val getUserUsageRequest: GetUserUsageRequest
) {
    suspend operator fun invoke(): Result<Boolean> = repository.execute(getUserUsageRequest, {
        // A TacoServiceManager is built from the repository context on each call. The sent copy's
        // userId is replaced with the device's Android id, so any incoming userId is ignored.
        TacoServiceManager(repository.context).appService.executeGetUserUsage(
            getUserUsageRequest.copy(
                userId = repository.context.getAndroidId()
            )
        )
    }, { it })
}
