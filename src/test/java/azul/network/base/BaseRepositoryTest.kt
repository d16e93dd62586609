/*
 * Checks BaseRepository's mapping of call outcomes to Result. execute unwraps a BaseRes into
 * Success of the mapped value, or into Failure carrying the server's message. HTTP and I/O
 * exceptions become fixed InternalException values. safeApiCallWithState wraps a result between
 * Loading and Loaded.
 */
package azul.network.base

import azul.network.models.error.ErrorResponse
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseRepositoryTest {
    private val repo = BaseRepository(RuntimeEnvironment.getApplication())

    /**
     * The call always throws an HttpException with the given status, so only the error mapping
     * runs and the it.length mapper is never reached.
     */
    private fun http(code: Int): Result<Int> = runBlocking {
        repo.execute<String, String, Int>("req", { throw HttpException(Response.error<Any>(code, "".toResponseBody())) }) { it.length }
    }

    @Test
    fun executeUnwrapsResultOrError() = runBlocking {
        // A BaseRes with no error and the data ok maps through it.length to Success(2). When the
        // error is set, its message becomes a ResultError and the data is ignored.
        assertEquals(Success(2), repo.execute("req", { BaseRes<String?>(null, "ok") }) { it.length })
        assertEquals(Failure(InternalException.ResultError("no user")),
            repo.execute("req", { BaseRes<String?>(ErrorResponse("no user", 4), null) }) { it.length })
    }

    @Test
    fun executeMapsHttpErrors() {
        // 400 is treated like 401 as UNAUTHORIZED, while 502 becomes ERROR_500.
        assertEquals(Failure(InternalException.UNAUTHORIZED), http(400))
        assertEquals(Failure(InternalException.UNAUTHORIZED), http(401))
        assertEquals(Failure(InternalException.ERROR_500), http(502))
    }

    @Test
    fun executeWithOriginalResponseMapsExceptions() = runBlocking {
        for ((thrown, expected) in listOf(UnknownHostException() to InternalException.UnknownHostException,
                JsonParseException("x") to InternalException.JsonParseException,
                SocketTimeoutException() to InternalException.SocketTimeoutException))
            assertEquals(Failure(expected), repo.executeWithOriginalResponse<String, String>({ throw thrown }) { it })
    }

    @Test
    fun safeApiCallWithStateEmitsLoadingResultLoaded() = runBlocking {
        assertEquals(listOf(State.Loading, Success(1), State.Loaded), repo.safeApiCallWithState { Success(1) }.toList())
    }
}
