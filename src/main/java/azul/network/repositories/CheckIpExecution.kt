package azul.network.repositories

internal class CheckIpExecution (val impl: ConfigRepository.ConfigRepositoryImpl) {

    suspend operator fun invoke(): Any? {
        return impl.executeWithOriginalResponse(CheckIpServiceCall(impl), AuthLoginLambda7)

    }
}
