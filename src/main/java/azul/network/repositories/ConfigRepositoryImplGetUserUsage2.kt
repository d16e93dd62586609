package azul.network.repositories

import azul.azul.network.models.userUsage.GetUserUsageRequest
import azul.network.TacoServiceManager

import io.nekohasekai.extensions.getAndroidId

internal class ConfigRepositoryImplGetUserUsage2(
    private val repository: ConfigRepositoryImpl,
    private val getUserUsageRequest: GetUserUsageRequest
) {
    suspend operator fun invoke(): Any? = repository.execute<Any>(getUserUsageRequest, {
        TacoServiceManager(repository.context).appService.executeGetUserUsage(
            getUserUsageRequest.copy(
                androidId = repository.context.getAndroidId()
            )
        )
    }, { login2() })
}
