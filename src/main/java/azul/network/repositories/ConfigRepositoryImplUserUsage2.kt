package azul.network.repositories

import azul.network.models.userUsage.UserUsageReq

import io.nekohasekai.extensions.getAndroidId

import azul.network.TacoServiceManager

internal class ConfigRepositoryImplUserUsage2(
    private val repository: ConfigRepositoryImpl,
    private val userUsageReq: UserUsageReq
) {
    suspend operator fun invoke(): Any? = repository.executeWithOriginalResponse<Any>({
        TacoServiceManager(repository.context).appService.executeUserUsage(
            userUsageReq.copy(
                androidId = repository.context.getAndroidId()
            )
        )
    }, { login2() })
}
