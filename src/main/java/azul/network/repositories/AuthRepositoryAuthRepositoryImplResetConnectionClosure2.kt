package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.models.setfirstconnection.SetFirstConnectionReq

// Sends the reset-connection request through the repository's executor.
class AuthRepositoryAuthRepositoryImplResetConnectionClosure2(
    private val impl: AuthRepository.AuthRepositoryImpl,
    private val firstConnectionReq: SetFirstConnectionReq
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        impl.execute(
            firstConnectionReq,
            { TacoServiceManager(impl.context).appService.executeResetConnectionReq(firstConnectionReq) },
            { it: Boolean -> it }
        )
}
