package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.models.login.LoginRes
import azul.network.models.register.RegisterReq

// Sends the register request through the repository's executor.
class AuthRepositoryAuthRepositoryImplRegisterClosure2(
    private val impl: AuthRepository.AuthRepositoryImpl,
    private val loginReq: RegisterReq
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        impl.execute(
            loginReq,
            { TacoServiceManager(impl.context).appService.executeRegister(loginReq) },
            { it: LoginRes -> it }
        )
}
