package azul.network.repositories

import android.content.Context
import azul.network.models.forget.ForgetPasswordReq
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.network.models.register.RegisterReq
import azul.network.models.setfirstconnection.SetFirstConnectionReq
import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.SafeFlow

abstract class AuthRepository(application: Context) : Emitter(application) {

    class AuthRepositoryImpl(context: Context) : AuthRepository(context) {
        suspend fun forgetPassword(request: ForgetPasswordReq) =
            AuthRepositoryAuthRepositoryImplForgetPasswordClosure2(this, request).invoke()

        @Suppress("UNCHECKED_CAST")
        override suspend fun login(request: LoginReq): SafeFlow<ComplexResponse<LoginRes>> =
            AuthRepositoryAuthRepositoryImplLoginClosure2(this, request).invoke() as SafeFlow<ComplexResponse<LoginRes>>

        suspend fun register(request: RegisterReq) =
            AuthRepositoryAuthRepositoryImplRegisterClosure2(this, request).invoke()

        suspend fun resetConnection(request: SetFirstConnectionReq) =
            AuthRepositoryAuthRepositoryImplResetConnectionClosure2(this, request).invoke()
    }

    abstract suspend fun login(request: LoginReq): SafeFlow<ComplexResponse<LoginRes>>
}
