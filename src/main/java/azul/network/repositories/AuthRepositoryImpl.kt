package azul.network.repositories

import android.content.Context
import azul.checker.getIsp
import azul.network.TacoServiceManager
import azul.network.TacoServices
import azul.network.models.login.LoginReq
import azul.network.models.register.RegisterReq
import azul.network.models.setfirstconnection.SetFirstConnectionReq
import azul.storage.sharedpreferences.PreferencesManager
import java.util.Locale
import kotlinx.coroutines.flow.SafeFlow

class AuthRepositoryImpl constructor(
    private val api: TacoServices, private val context: Context, private val preferenceManager: PreferencesManager
) : AuthRepository(context) {
    override suspend fun login(LoginReq: LoginReq): SafeFlow<ApiState<LoginResp>> {
        LoginReq.method = "servers/public/auth/loginv3"
        LoginReq.languageCode = Locale.getDefault().language
        val asX = preferenceManager.userIp?.asX
        val isp = getIsp(context, preferenceManager)
        // Attach the user's network details to the request
        val request = LoginReq.copy(isp = isp, ip = preferenceManager.userIp?.query, asn = asX)
        return safeApiCallWithState { api.login(request) }
    }

    override suspend fun setFirstConnection(req: SetFirstConnectionReq) = execute(req, {
        TacoServiceManager(context).appService.executeSetFirstConnectionReq(req)
    }, { })

    override suspend fun updatePassword(req: RegisterReq) = execute(req, {
        TacoServiceManager(context).appService.executeUpdateEmailPass(req)
    }, { })
}
