/*
 * Runs inside forgetPassword's safeApiCallWithState block, after the endpoint path and language
 * are set. invoke builds a new TacoServiceManager from impl.context and passes execute the
 * request, its appService call and a mapper that returns the Boolean unchanged.
 */
package azul.network.repositories

import azul.network.TacoServiceManager
import azul.network.base.Result
import azul.network.models.forget.ForgetPasswordReq

// Sends the forget-password request through the repository's executor.
class AuthRepositoryAuthRepositoryImplForgetPasswordClosure2(
    private val impl: AuthRepository.AuthRepositoryImpl,
    private val forgetPasswordReq: ForgetPasswordReq
) : suspend () -> Result<Boolean> {

    override suspend fun invoke(): Result<Boolean> =
        impl.execute(
            forgetPasswordReq,
            { TacoServiceManager(impl.context).appService.executeForgetPassword(forgetPasswordReq) },
            { it: Boolean -> it }
        )
}
