/*
 * Runs ConfigRepository and AuthRepository calls against a local backend from TestHost and checks
 * two things: the decoded Result each call yields, and the URL and headers it sent. Calls that
 * return a Flow are collected with answer, which skips State emissions. Calls that return a call
 * function are invoked directly. The tests share the app's PreferencesManager, so the config, base
 * URL and cookies stored in one step feed the calls that follow within a test. The last test
 * builds its own Retrofit stack to see where HostInterceptor sends a request when the stored base
 * URL cannot be used.
 */
package azul.network

import azul.AzulApplication
import azul.`DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl`
import azul.TestHost
import azul.azul.network.models.addbaseurl.AddBaseUrlReq
import azul.azul.network.models.config.ConfigRequest
import azul.azul.network.models.fcm.RegisterFcmReq
import azul.network.base.BaseRes
import azul.network.base.Failure
import azul.network.base.InternalException
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import azul.network.interceprator.HostInterceptor
import azul.network.models.config.ConfigRes
import azul.network.models.forget.ForgetPasswordReq
import azul.network.models.log.AddLogRequest
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes
import azul.network.models.login.User
import azul.network.models.register.RegisterReq
import azul.network.models.setfirstconnection.SetFirstConnectionReq
import azul.network.models.userUsage.UserUsageReq
import azul.network.repositories.AuthRepository
import azul.storage.sharedpreferences.PreferencesManager
import io.nekohasekai.extensions.encrypt
import io.nekohasekai.extensions.getAndroidId
import io.nekohasekai.extensions.key
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Every repository call through the chain DI builds (HostInterceptor 2, Chuck, 1, 0, profiler) against the
// backend stand-in; what was sent is read from the profiler's log, the chain's last interceptor.
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication
    private val backend = TestHost.backend(app)
    private val prefs = PreferencesManager.getInstance(app)
    private val config = app.configRepository
    /**
     * The AuthRepository comes from the generated Hilt singleton component, cast to its
     * implementation to reach the provider, so it is the instance DI would inject, with the same
     * interceptor chain.
     */
    private val auth = (app.generatedComponent() as `DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl`)
        .provideAuthRepositoryProvider.get() as AuthRepository
    private val id = app.getAndroidId()
    private val email = "user@azul.test"
    /**
     * One log entry is reused by the success and failure tests, with this device's Android id as
     * its device field.
     */
    private val log = AddLogRequest(1, 1, "Connect", "Frankfurt 1", true, 333, "AS64512", "Local network", "127.0.0.1", id, "v2ray")

    @After
    fun stop() = backend.stop()

    /**
     * Collects the flow up to its first element that is not a State, such as Loading, and returns
     * that Success or Failure. first throws NoSuchElementException if the flow ends without one.
     */
    private fun <T> answer(call: suspend () -> Flow<Result<T>>) = runBlocking { call().first { it !is State } }

    /**
     * Profiler log tags start with OKPRFL_ and end in a kind, such as RQU for the request URL and
     * RQH for a request header. Messages keep log order, so last() belongs to the most recent
     * request.
     */
    private fun sent(kind: String) = ShadowLog.getLogs().filter { it.tag.startsWith("OKPRFL_") && it.tag.endsWith(kind) }.map { it.msg }

    /**
     * The email goes through app.encrypt before it is sent, and the confirmation matches the
     * password so the registration succeeds.
     */
    private fun register() =
        answer { auth.register(RegisterReq(app.encrypt(email), "secret1", passwordConfirmation = "secret1")) }

    @Test
    fun configCallsGetTheBackendsAnswersAtTheBaseUrl() = runBlocking {
        // checkIpCall returns a function that runs the request when invoked. Its result is cast
        // straight to Success, so any failure fails the test with a ClassCastException.
        val ip = (config.checkIpCall()() as Success).successData
        assertEquals("127.0.0.1", ip.query)
        assertEquals(backend.url() + "/servers/public/checkip", sent("RQU").last())
        // containsAll searches every header logged so far, so this checks that the type header and
        // the check-time header, which holds the encrypted key, were among those sent.
        assertTrue(sent("RQH").containsAll(listOf("type: official", "check-time: " + app.encrypt(key(app, true)))))
        val request = ConfigRequest(isp = "${ip.isp}|${ip.org}", ip = ip.query, currentVersion = 333)
        val android = (config.getConfigCall(request)() as Success).successData.android
        // Later calls take addresses from the config stored under CONFIG. The failing-address test
        // shows this by storing a pingDomain there, so getPing below depends on this write.
        PreferencesManager.write(prefs.prefs, "CONFIG", android)
        assertEquals("pong", (answer { config.getPing() } as Success).successData.string())
        assertEquals(backend.url() + "/ping", sent("RQU").last())
        val servers = (answer { config.getServers() } as Success).successData.servers!!.v2ray!!
        assertEquals(listOf("Frankfurt 1", "Amsterdam 1", "Paris 1"), servers.map { it.name })
        // Each of these three calls answers Success(true) for a valid request. The list holds
        // lambdas, so a call only starts when answer invokes it.
        for (call in listOf<suspend () -> Flow<Result<*>>>({ config.getAddBaseUrl(AddBaseUrlReq(prefs.baseUrl, id)) },
                { config.registerFcm(RegisterFcmReq(id, "fcm-token")) }, { config.addLog(log) }))
            assertEquals(Success(true), answer(call))
        assertEquals(Success(false), answer { config.getUserUsage() })
        assertEquals(Success(BaseRes(null, true)), answer { config.userUsage(UserUsageReq(1, 2, "v2ray")) })
        // generate204 returns a plain Boolean rather than a Result. The failing-address test
        // expects false from it.
        assertEquals(true, config.generate204())
    }

    @Test
    fun authCallsGetTheBackendsAnswersAndTheLoginTokenIsSentAsBearer() {
        assertEquals(Success(LoginRes(User(email))), register())
        // updatePassword succeeds here because the register just before it stored a session.
        // Without one the backend refuses, as the next test shows.
        assertEquals(Success(true), answer { auth.updatePassword(RegisterReq(email, "secret2", passwordConfirmation = "secret2")) })
        assertEquals(Success(LoginRes(User(email))), answer { auth.login(LoginReq(app.encrypt(email), "secret2")) })
        // Login leaves the token in the stored cookies, and single() also asserts that exactly one
        // was kept. The next authenticated call must send it as a Bearer header.
        val token = prefs.cookies!!.single()
        assertEquals("free", (answer { config.getPlan() } as Success).successData.plan)
        // The last Authorization header logged belongs to the getPlan call just made.
        assertEquals("Authorization: Bearer $token", sent("RQH").last { it.startsWith("Authorization") })
        assertEquals(Success(true), answer { auth.forgetPassword(ForgetPasswordReq(email)) })
        val connection = SetFirstConnectionReq(id, System.currentTimeMillis().toString())
        // setFirstConnection yields Success(Unit), not the Boolean most other calls give.
        assertEquals(Success(Unit), answer { auth.setFirstConnection(connection) })
        assertEquals(Success(true), answer { auth.resetConnection(connection) })
    }

    @Test
    fun callsTheBackendRefusesReportItsError() {
        // With no register or login done yet, no token is stored, so both authenticated calls map
        // to UNAUTHORIZED.
        for (call in listOf<suspend () -> Flow<Result<*>>>({ config.getPlan() },
                { auth.updatePassword(RegisterReq(email, "secret2", passwordConfirmation = "secret2")) }))
            assertEquals(Failure(InternalException.UNAUTHORIZED), answer(call))
        // Registering first gives the duplicate-registration case a prior account and gives the
        // wrong-password login a known email.
        register()
        for ((call, message) in listOf<Pair<suspend () -> Flow<Result<*>>, String>>(
                suspend { auth.register(RegisterReq(app.encrypt(email), "secret1")) } to "This email is already registered",
                suspend { auth.login(LoginReq(email, "wrong")) } to "Wrong email or password",
                suspend { auth.forgetPassword(ForgetPasswordReq("nobody@azul.test")) } to "No account with this email",
                suspend { auth.setFirstConnection(SetFirstConnectionReq(time = "1")) } to "uniqueId is required",
                suspend { config.registerFcm(RegisterFcmReq(id, null)) } to "userId and fcm are required"))
            // A refused call comes back as ResultError carrying the backend's message text
            // unchanged.
            assertEquals(Failure(InternalException.ResultError(message)), answer(call))
    }

    @Test
    fun callsAtAnAddressTheBackendDoesNotServeFail() = runBlocking {
        // The base URL and the stored ping domain point at a path the backend does not serve, so
        // every call reaches the backend and fails.
        prefs.baseUrl = backend.url() + "/old"
        PreferencesManager.write(prefs.prefs, "CONFIG", ConfigRes(pingDomain = backend.url() + "/old/ping"))
        for (call in listOf<suspend () -> Flow<Result<*>>>({ config.getServers() }, { config.addLog(log) },
                { config.getAddBaseUrl(AddBaseUrlReq(prefs.baseUrl, id)) }, { config.safeApiCallWithState(config.getConfigCall(ConfigRequest())) },
                { config.getUserUsage() }, { auth.resetConnection(SetFirstConnectionReq(id)) }))
            // These calls report ERROR_500, while the three below keep the raw HttpException with
            // status 404. Which form a call gets depends on how its repository method maps errors.
            assertEquals(Failure(InternalException.ERROR_500), answer(call))
        for (call in listOf<suspend () -> Flow<Result<*>>>({ config.safeApiCallWithState(config.checkIpCall()) },
                { config.userUsage(UserUsageReq(1, 2, "v2ray")) }, { config.getPing() }))
            assertEquals(404, ((answer(call) as Failure).errorData as HttpException).code())
        // At an unserved address generate204 gives false instead of throwing.
        assertEquals(false, config.generate204())
    }

    // The fixed address is refused here instead of being sent
    @Test
    fun emptyOrMalformedBaseUrlFallsBackToTheFixedAddress() = runBlocking {
        var sent: Request? = null
        // The stack has only HostInterceptor followed by an interceptor that records the request
        // and answers 503 itself, so nothing goes out on the network.
        val api = Retrofit.Builder().baseUrl("http://203.0.113.10").addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(HostInterceptor(prefs, Api.map, 0)).addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503).message("not sent")
                    .body("".toResponseBody()).build()
            }.build())
            .addCallAdapterFactory(Api.hostFactory).build().create(TacoServices::class.java)
        // An empty value, the text null and an address without a scheme must each leave the
        // request on the Retrofit base address.
        for (value in listOf("", "null", "127.0.0.1:8080")) {
            prefs.baseUrl = value
            // The 503 from the recording interceptor surfaces as an HttpException, which
            // runCatching captures so its code can be checked.
            assertEquals(503, (runCatching { api.executeIpResponse() }.exceptionOrNull() as HttpException).code())
            assertEquals("http://203.0.113.10/servers/public/checkip", sent!!.url.toString())
        }
    }
}
