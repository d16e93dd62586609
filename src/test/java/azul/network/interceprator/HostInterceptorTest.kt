package azul.network.interceprator

import azul.TestHost
import azul.network.Api
import azul.network.TacoServices
import azul.network.models.GlobalReq
import azul.network.models.config.ConfigRes
import azul.network.models.register.RegisterReq
import azul.storage.sharedpreferences.PreferencesManager
import backend.AzulBackend
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import io.github.mihodihasan.chuck.ChuckInterceptor
import io.nekohasekai.extensions.encrypt
import io.nekohasekai.extensions.key
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Path

// The DI chain (HostInterceptor classIds 2, 1, 0) against the backend stand-in; requests that would leave
// for the fixed address are answered 503 here instead of being sent.
@RunWith(RobolectricTestRunner::class)
@Config(application = SagerNet::class)
class HostInterceptorTest {
    private val app = RuntimeEnvironment.getApplication().also { TestHost.install(it) }
    private val backend = AzulBackend.start(0, Path.of("stubs/backend/backend/azul-backend.json"))
    private val prefs = PreferencesManager(app).apply { baseUrl = backend.url() }
    private var sent: Request? = null
    private val api = Retrofit.Builder().baseUrl("http://203.0.113.10")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder()
            .addInterceptor(HostInterceptor(prefs, Api.map, 2))
            .addInterceptor(ChuckInterceptor())
            .addInterceptor(HostInterceptor(prefs, Api.map, 1))
            .addInterceptor(HostInterceptor(prefs, Api.map, 0))
            .addInterceptor(OkHttpProfilerInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                if (chain.request().url.host != "203.0.113.10") chain.proceed(chain.request())
                else Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503).message("not sent")
                    .body("".toResponseBody()).build()
            }.build())
        .addCallAdapterFactory(Api.hostFactory).build().create(TacoServices::class.java)

    @After
    fun stop() = backend.stop()

    @Test
    fun customUrlGoesToBaseUrlWithHeaders() = runBlocking {
        assertEquals("127.0.0.1", api.executeIpResponse().query)
        assertEquals(backend.url() + "/servers/public/checkip", sent!!.url.toString())
        assertEquals("official", sent!!.header("type"))
        assertEquals(app.encrypt(key(app, true)), sent!!.header("check-time"))
    }

    @Test
    fun emptyBaseUrlFallsBackToTheFixedAddress() = runBlocking {
        for (value in listOf("", "null")) {
            prefs.baseUrl = value
            assertEquals(503, runCatching { api.executeIpResponse() }.exceptionOrNull().let { (it as HttpException).code() })
            assertEquals("http://203.0.113.10/servers/public/checkip", sent!!.url.toString())
        }
    }

    @Test
    fun pingUrlGoesToTheConfigPingDomain() = runBlocking {
        PreferencesManager.write(prefs.prefs, "CONFIG", ConfigRes(pingDomain = backend.url() + "/ping"))
        assertEquals("pong", api.executeDownloadLogFile().string())
        assertEquals(backend.url() + "/ping", sent!!.url.toString())
    }

    @Test
    fun tokenSavedAtRegisterIsSentAsBearer() = runBlocking {
        val plan = GlobalReq("servers/public/getplan", "en")
        assertEquals(401, (runCatching { api.executeGetPlan(plan) }.exceptionOrNull() as HttpException).code())
        api.executeRegister(RegisterReq("u@azul.test", "pw", passwordConfirmation = "pw"))
        val token = prefs.cookies!!.single()
        assertEquals("free", api.executeGetPlan(plan).result!!.plan)
        assertEquals("Bearer $token", sent!!.header("Authorization"))
    }
}
