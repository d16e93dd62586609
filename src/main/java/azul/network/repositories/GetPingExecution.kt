package azul.network.repositories

internal class GetPingExecution (val impl: ConfigRepository.ConfigRepositoryImpl) {

    suspend operator fun invoke(): Any? {
        return impl.executeWithOriginalResponse(GetPingServiceCall(impl), AuthLoginLambda10)

    }
}
