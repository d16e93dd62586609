/*
 * Holds the login request after copying, with its network details already added. On invoke it
 * gives execute that request, the appService login call on a new TacoServiceManager, and a mapper
 * that returns LoginRes as is.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.base.Result
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes

// Sends the login request through the repository's executor.
class AuthRepositoryAuthRepositoryImplLoginClosure2(
    private val impl: AuthRepository.AuthRepositoryImpl,
    private val req: LoginReq
) : suspend () -> Result<LoginRes> {

    override suspend fun invoke(): Result<LoginRes> =
        impl.execute(
            req,
            { TacoServiceManager(impl.context).appService.executeLogin(req) },
            { it: LoginRes -> it }
        )
}
