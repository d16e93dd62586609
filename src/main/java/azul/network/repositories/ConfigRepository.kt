/*
 * Declares the config-related network operations and implements them in ConfigRepositoryImpl. Most
 * Flow-returning methods wrap a helper class, either an Execution class or one of the names ending
 * in 2, in safeApiCallWithState. getConfigCall and checkIpCall instead hand back suspend lambdas,
 * so callers decide when they run. Helpers receive the impl itself, which gives them its context
 * and the BaseRepository execute and executeWithOriginalResponse methods. In this class, only
 * generate204 reads the mutable server_url.
 */
package azul.network.repositories

import android.content.Context
import azul.azul.network.models.addbaseurl.AddBaseUrlReq
import azul.azul.network.models.config.ConfigRequest
import azul.azul.network.models.config.GetServerReq
import azul.azul.network.models.fcm.RegisterFcmReq
import azul.azul.network.models.userUsage.GetUserUsageRequest
import azul.extensions.getIsp
import azul.network.TacoServiceManager
import azul.network.TacoServices
import azul.network.base.BaseRepository
import azul.network.base.BaseRes
import azul.network.base.Result
import azul.network.base.Success
import azul.network.models.GlobalReq
import azul.network.models.config.GetConfigRes
import azul.network.models.config.GetPlanRes
import azul.network.models.config.GetServersRes
import azul.network.models.ip.IpResponse
import azul.network.models.log.AddLogRequest
import azul.network.models.userUsage.UserUsageReq
import azul.storage.sharedpreferences.PreferencesManager
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

abstract class ConfigRepository(context: Context) : BaseRepository(context) {

    /**
     * Optional backend override; when it is non-null, generate204 probes it instead of the stored
     * base URL.
     */
    abstract var server_url: String?

    abstract suspend fun getServers(): Flow<Result<GetServersRes>>
    abstract fun getConfigCall(request: ConfigRequest): suspend () -> Result<GetConfigRes>
    abstract fun checkIpCall(): suspend () -> Result<IpResponse>
    abstract suspend fun getAddBaseUrl(request: AddBaseUrlReq): Flow<Result<Boolean>>
    abstract suspend fun registerFcm(data: RegisterFcmReq): Flow<Result<Boolean>>
    abstract suspend fun getUserUsage(): Flow<Result<Boolean>>
    abstract suspend fun userUsage(request: UserUsageReq): Flow<Result<BaseRes<Boolean?>>>
    abstract suspend fun addLog(request: AddLogRequest): Flow<Result<Boolean>>
    abstract suspend fun getPing(): Flow<Result<ResponseBody>>
    abstract suspend fun getPlan(): Flow<Result<GetPlanRes>>
    abstract suspend fun generate204(): Boolean?

    class ConfigRepositoryImpl(
        val api: TacoServices,
        val context: Context,
        val preferenceManager: PreferencesManager
    ) : ConfigRepository(context) {

        override var server_url: String? = null

        override suspend fun getServers(): Flow<Result<GetServersRes>> {
            // Builds the servers request from the ISP returned by getIsp and the fixed value 333,
            // then sets method and language before the call.
            val req = GetServerReq(
                context.getIsp(preferenceManager),
                333
            ).apply {
                method = "servers/public/configv3"
            }
            // The language is read each time the method is called, so a locale change shows up in
            // the next request.
            req.languageCode = Locale.getDefault().language
            return safeApiCallWithState {
                // Calls appService directly with the same req instead of using a ServiceCall
                // helper; the identity mapper passes the data through unchanged.
                execute(req, {
                    TacoServiceManager(context).appService.executeGetServers(req)
                }, { it })
            }
        }

        // Returns a deferred call rather than a Flow: nothing runs until the caller invokes the
        // lambda, and each invocation builds a fresh GetConfigExecution.
        override fun getConfigCall(request: ConfigRequest): suspend () -> Result<GetConfigRes> = { GetConfigExecution(this, request)() }

        override fun checkIpCall(): suspend () -> Result<IpResponse> = { CheckIpExecution(this)() }

        override suspend fun getAddBaseUrl(request: AddBaseUrlReq) = safeApiCallWithState { AddBaseUrlExecution(this, request)() }

        override suspend fun registerFcm(data: RegisterFcmReq) = safeApiCallWithState { ConfigRepositoryImplRegisterFcm2(this, data)() }

        override suspend fun getUserUsage() = safeApiCallWithState {
            // The request carries null as its first argument, the fixed method path and the
            // current locale language.
            ConfigRepositoryImplGetUserUsage2(this, GetUserUsageRequest(null, "servers/public/getuserusage", Locale.getDefault().language))()
        }

        override suspend fun userUsage(request: UserUsageReq) = safeApiCallWithState { ConfigRepositoryImplUserUsage2(this, request)() }

        override suspend fun addLog(request: AddLogRequest) = safeApiCallWithState { AddLogExecution(this, request)() }

        override suspend fun getPing() = safeApiCallWithState { GetPingExecution(this)() }

        override suspend fun getPlan() = safeApiCallWithState {
            ConfigRepositoryImplGetPlan2(this, GlobalReq("servers/public/getplan", Locale.getDefault().language))()
        }

        // Probes the backend the app was last pointed at (server_url from FCM, else BASE_URL)
        override suspend fun generate204(): Boolean? =
            (executeWithOriginalResponse({
                // A 204 status maps to true and any other status to false; if the result is not a
                // Success, the safe cast yields null. With server_url null, the URL is
                // preferenceManager.baseUrl followed by /servers/public/generate_204.
                api.executeGenerate204("${server_url ?: preferenceManager.baseUrl}/servers/public/generate_204")
            }) { it.code() == 204 } as? Success)?.successData
    }

}
