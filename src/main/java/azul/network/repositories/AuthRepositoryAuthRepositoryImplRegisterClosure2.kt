/*
 * Runs inside register's safeApiCallWithState block. invoke builds a new TacoServiceManager from
 * impl.context and passes execute the RegisterReq, its appService register call and a mapper that
 * returns LoginRes unchanged.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.base.Result
import azul.network.models.login.LoginRes
import azul.network.models.register.RegisterReq

// Sends the register request through the repository's executor.
class AuthRepositoryAuthRepositoryImplRegisterClosure2(
    private val impl: AuthRepository.AuthRepositoryImpl,
    private val loginReq: RegisterReq
) : suspend () -> Result<LoginRes> {

    override suspend fun invoke(): Result<LoginRes> =
        impl.execute(
            loginReq,
            { TacoServiceManager(impl.context).appService.executeRegister(loginReq) },
            { it: LoginRes -> it }
        )
}
