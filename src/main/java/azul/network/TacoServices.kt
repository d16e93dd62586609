/*
 * Retrofit definition of the app's server API, with each call a suspend method. Most endpoints are
 * POSTs under servers/public that carry a request body and return a BaseRes wrapper. Marker
 * annotations tag the methods: CustomUrl, SaveCookie, NormalCookie and PingUrl. Api.hostFactory
 * stores each method's annotations under the request's key, and other code reads them from there.
 */
package azul.network

import azul.azul.network.annotations.PingUrl
import azul.azul.network.models.addbaseurl.AddBaseUrlReq
import azul.azul.network.models.config.ConfigRequest
import azul.azul.network.models.config.GetServerReq
import azul.azul.network.models.fcm.RegisterFcmReq
import azul.azul.network.models.userUsage.GetUserUsageRequest
import azul.network.annotations.CustomUrl
import azul.network.annotations.NormalCookie
import azul.network.annotations.SaveCookie
import azul.network.base.BaseRes
import azul.network.models.GlobalReq
import azul.network.models.config.GetConfigRes
import azul.network.models.config.GetPlanRes
import azul.network.models.config.GetServersRes
import azul.network.models.forget.ForgetPasswordReq
import azul.network.models.ip.IpResponse
import azul.network.models.log.AddLogRequest
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.network.models.register.RegisterReq
import azul.network.models.setfirstconnection.GetFirstConnectionRes
import azul.network.models.setfirstconnection.SetFirstConnectionReq
import azul.network.models.userUsage.UserUsageReq
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TacoServices {
    /**
     * SaveCookie appears only here and on register, the two calls that return LoginRes.
     */
    @CustomUrl @SaveCookie @POST("servers/public/auth/loginv3")
    suspend fun executeLogin(@Body req: LoginReq): BaseRes<LoginRes?>

    @CustomUrl @SaveCookie @POST("servers/public/auth/registerv3")
    suspend fun executeRegister(@Body req: RegisterReq): BaseRes<LoginRes?>

    @CustomUrl @POST("servers/public/auth/forgetpasswordv3")
    suspend fun executeForgetPassword(@Body req: ForgetPasswordReq): BaseRes<Boolean?>

    /**
     * Reuses RegisterReq as its body and carries NormalCookie, as getplan does.
     */
    @CustomUrl @NormalCookie @POST("servers/public/auth/updatepasswordv3")
    suspend fun executeUpdateEmailPass(@Body req: RegisterReq): BaseRes<Boolean?>

    @CustomUrl @POST("servers/public/setfirstconnectionv3")
    suspend fun executeSetFirstConnectionReq(@Body req: SetFirstConnectionReq): BaseRes<GetFirstConnectionRes?>

    /**
     * Shares SetFirstConnectionReq with the first-connection call but returns only a Boolean.
     */
    @CustomUrl @POST("servers/public/resetconnectionv3")
    suspend fun executeResetConnectionReq(@Body req: SetFirstConnectionReq): BaseRes<Boolean?>

    @CustomUrl @POST("servers/public/configv3")
    suspend fun executeGetServers(@Body req: GetServerReq): BaseRes<GetServersRes?>

    @CustomUrl @POST("servers/public/appconfigv3")
    suspend fun executeConfig(@Body req: ConfigRequest): BaseRes<GetConfigRes?>

    /**
     * Returns IpResponse directly, without the BaseRes wrapper.
     */
    @CustomUrl @GET("servers/public/checkip")
    suspend fun executeIpResponse(): IpResponse

    /**
     * Tagged PingUrl instead of CustomUrl; it GETs the ping path and returns the raw body
     * unparsed.
     */
    @PingUrl @GET("servers/public/ping")
    suspend fun executeDownloadLogFile(): ResponseBody

    /**
     * Has no fixed path and no marker: the caller passes the full URL. Response<Unit> lets the
     * caller read the status without any parsed body.
     */
    @GET
    suspend fun executeGenerate204(@Url url: String): Response<Unit>

    @CustomUrl @POST("servers/public/updateserver")
    suspend fun executeAddBaseUrl(@Body req: AddBaseUrlReq): BaseRes<Boolean?>

    @CustomUrl @POST("servers/public/kkdookjfjpdl")
    suspend fun executeAddLog(@Body req: AddLogRequest): BaseRes<Boolean?>

    @CustomUrl @POST("servers/public/registerfcm")
    suspend fun executeRegisterFcm(@Body req: RegisterFcmReq): BaseRes<Boolean?>

    @CustomUrl @POST("servers/public/getuserusage")
    suspend fun executeGetUserUsage(@Body req: GetUserUsageRequest): BaseRes<Boolean?>

    /**
     * The same path that UserUsageWorker writes into the request's method field.
     */
    @CustomUrl @POST("servers/public/userusage")
    suspend fun executeUserUsage(@Body req: UserUsageReq): BaseRes<Boolean?>

    /**
     * Takes the generic GlobalReq body and carries NormalCookie.
     */
    @CustomUrl @NormalCookie @POST("servers/public/getplan")
    suspend fun executeGetPlan(@Body req: GlobalReq): BaseRes<GetPlanRes?>
}
