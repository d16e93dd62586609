/*
 * Sends user usage through executeWithOriginalResponse, so the result keeps the BaseRes wrapper
 * around its nullable Boolean.
 */
package azul.network.repositories

import azul.network.models.userUsage.UserUsageReq

import io.nekohasekai.extensions.getAndroidId

import azul.network.TacoServiceManager
import azul.network.base.BaseRes
import azul.network.base.Result

internal class ConfigRepositoryImplUserUsage2(
    private val repository: ConfigRepository.ConfigRepositoryImpl,
    private val userUsageReq: UserUsageReq
) {
    /**
     * Unlike the execute calls in the other files, no request object is passed here, only the call
     * lambda and an identity mapping.
     */
    suspend operator fun invoke(): Result<BaseRes<Boolean?>> = repository.executeWithOriginalResponse({
        // The copied request's userId is overwritten with the device's Android id.
        TacoServiceManager(repository.context).appService.executeUserUsage(
            userUsageReq.copy(
                userId = repository.context.getAndroidId()
            )
        )
    }, { it })
}
