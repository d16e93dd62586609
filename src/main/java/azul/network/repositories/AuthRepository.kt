/*
 * Defines six suspend authentication operations that return a Flow of Result, and implements each
 * one by routing it through safeApiCallWithState. Inside that block, each operation passes execute
 * three things: the request, an appService call on a newly built TacoServiceManager, and a result
 * mapper. This happens either inline or through a closure class that holds this instance and the
 * request. forgetPassword and login first stamp the endpoint path and device language onto the
 * request; login also adds network details from preferences.
 */
package azul.network.repositories

import android.content.Context
import azul.extensions.getIsp
import azul.network.TacoServiceManager
import azul.network.TacoServices
import azul.network.base.BaseRepository
import azul.network.base.Result
import azul.network.models.forget.ForgetPasswordReq
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.network.models.register.RegisterReq
import azul.network.models.setfirstconnection.SetFirstConnectionReq
import azul.storage.sharedpreferences.PreferencesManager
import java.util.Locale
import kotlinx.coroutines.flow.Flow

abstract class AuthRepository(application: Context) : BaseRepository(application) {

    /**
     * context feeds the base class and also builds a new TacoServiceManager on every call; the
     * closure classes reach it through this instance.
     */
    class AuthRepositoryImpl(
        val api: TacoServices, val context: Context, val preferenceManager: PreferencesManager
    ) : AuthRepository(context) {
        // The repository fills in the request method and language code
        override suspend fun forgetPassword(request: ForgetPasswordReq) = safeApiCallWithState {
            request.method = "servers/public/auth/forgetpasswordv3"
            // Read on each call, so a device with a fr_FR locale sends "fr".
            request.languageCode = Locale.getDefault().language
            AuthRepositoryAuthRepositoryImplForgetPasswordClosure2(this, request).invoke()
        }

        /**
         * method and languageCode are set on the caller's object before the copy, so both objects
         * carry them; only the copy, which is the one sent, gets isp, ip and asn.
         */
        override suspend fun login(LoginReq: LoginReq): Flow<Result<LoginRes>> {
            LoginReq.method = "servers/public/auth/loginv3"
            LoginReq.languageCode = Locale.getDefault().language
            // A null userIp leaves both asn and ip null in the copy.
            val asX = preferenceManager.userIp?.asX
            val isp = context.getIsp(preferenceManager)
            // Attach the user's network details to the request
            val request = LoginReq.copy(isp = isp, ip = preferenceManager.userIp?.query, asn = asX)
            return safeApiCallWithState { AuthRepositoryAuthRepositoryImplLoginClosure2(this, request).invoke() }
        }

        /**
         * Sends the request as given, setting no method or language code here.
         */
        override suspend fun register(request: RegisterReq) =
            safeApiCallWithState { AuthRepositoryAuthRepositoryImplRegisterClosure2(this, request).invoke() }

        override suspend fun resetConnection(request: SetFirstConnectionReq) =
            safeApiCallWithState { AuthRepositoryAuthRepositoryImplResetConnectionClosure2(this, request).invoke() }

        /**
         * The mapper { } yields Unit, which matches the Result<Unit> this override returns.
         */
        override suspend fun setFirstConnection(req: SetFirstConnectionReq) = safeApiCallWithState {
            execute(req, {
                TacoServiceManager(context).appService.executeSetFirstConnectionReq(req)
            }, { })
        }

        override suspend fun updatePassword(req: RegisterReq) = safeApiCallWithState {
            execute(req, {
                TacoServiceManager(context).appService.executeUpdateEmailPass(req)
            }, { it })
        }
    }

    abstract suspend fun forgetPassword(request: ForgetPasswordReq): Flow<Result<Boolean>>
    abstract suspend fun login(request: LoginReq): Flow<Result<LoginRes>>
    abstract suspend fun register(request: RegisterReq): Flow<Result<LoginRes>>
    abstract suspend fun resetConnection(request: SetFirstConnectionReq): Flow<Result<Boolean>>
    abstract suspend fun setFirstConnection(req: SetFirstConnectionReq): Flow<Result<Unit>>
    abstract suspend fun updatePassword(req: RegisterReq): Flow<Result<Boolean>>
}
