/*
 * Runs inside resetConnection's safeApiCallWithState block and takes a SetFirstConnectionReq, the
 * same type setFirstConnection uses. Unlike setFirstConnection, it calls executeResetConnectionReq
 * and passes the Boolean through unchanged instead of mapping it to Unit.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.base.Result
import azul.network.models.setfirstconnection.SetFirstConnectionReq

// Sends the reset-connection request through the repository's executor.
class AuthRepositoryAuthRepositoryImplResetConnectionClosure2(
    private val impl: AuthRepository.AuthRepositoryImpl,
    private val firstConnectionReq: SetFirstConnectionReq
) : suspend () -> Result<Boolean> {

    override suspend fun invoke(): Result<Boolean> =
        impl.execute(
            firstConnectionReq,
            { TacoServiceManager(impl.context).appService.executeResetConnectionReq(firstConnectionReq) },
            { it: Boolean -> it }
        )
}
