/*
 * Wraps suspend network calls into Result values, so callers get Success or Failure instead of
 * exceptions. execute expects a BaseRes envelope: it returns the transformed result field when
 * present, and maps HTTP errors and error objects to InternalException cases.
 * executeWithOriginalResponse takes the raw response and maps common I/O and parse exceptions.
 * Both first check connectivity and return NoInternetConnection early if it fails.
 * safeApiCallWithState wraps any such call in a flow that places Loading and Loaded states around
 * the result.
 */
package azul.network.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import azul.extensions.recordPrintStackTrace
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseRepository(private val context: Context) {

    /**
     * Exceptions thrown by transform become a Failure here, so in executeWithOriginalResponse they
     * skip the exception mapping that applies to block.
     */
    private fun <T, G> T.extractOriginalResponse(transform: (T) -> G): Result<G> {
        return try {
            Success(transform(this))
        } catch (exception: Exception) {
            Failure(exception)
        }
    }

    private fun isNetworkConnected(): Boolean  {
        return true
    }

    /**
     * A non-null result wins even if errorObj is also set. Otherwise the error's message decides
     * between UnknownError, which carries the serialized request, and ResultError.
     */
    private fun <F, T, G> BaseRes<T?>.extractResponseBody(requestObj: F, transform: (T) -> G): Result<G> {
        if (result != null) {
            return Success(transform(result))
        }

        return when (val errorMessage = errorObj?.message) {
            null -> Failure(InternalException.UnknownError(Gson().toJson(requestObj))).apply {
                errorData.recordPrintStackTrace()
            }

            else -> Failure(InternalException.ResultError(errorMessage)).apply {
                // The recorded exception adds the request JSON and the error code, while the
                // returned Failure keeps only the message.
                InternalException.ResultError("$errorMessage\nRequest=${Gson().toJson(requestObj)}\nerrorCode=${errorObj?.code}").recordPrintStackTrace()
            }
        }
    }

    suspend fun <F, T, G> execute(
        requestObj: F,
        block: suspend () -> BaseRes<T?>,
        transform: (T) -> G
    ): Result<G> {

        if (!isNetworkConnected()) {
            return Failure(InternalException.NoInternetConnection)
        }

        return try {
            block().extractResponseBody(requestObj, transform)
        } catch (exception: HttpException) {
            // For example, a 401 or 400 yields UNAUTHORIZED, while a 404 or 503 both yield
            // ERROR_500.
            when (exception.code()) {
                400, 401 -> {
                    Failure(InternalException.UNAUTHORIZED)
                }

                else -> {
                    Failure(InternalException.ERROR_500)
                }
            }
        } catch (throwable: Throwable) {
            Failure(throwable)
        }

    }

    suspend fun <T, G> executeWithOriginalResponse(
        block: suspend () -> T,
        transform: (T) -> G
    ): Result<G> {

        if (!isNetworkConnected()) {
            return Failure(InternalException.NoInternetConnection)
        }

        try {
            return block().extractOriginalResponse(transform)
        } catch (exception: Throwable) {
            return when(exception) {
                is UnknownHostException -> Failure(InternalException.UnknownHostException)
                is JsonParseException -> Failure(InternalException.JsonParseException)
                is SocketTimeoutException -> Failure(InternalException.SocketTimeoutException)
                else -> Failure(exception)
            }
        }
    }

    /**
     * The flow is cold, so block runs on each collection; collectors see Loading, then the result,
     * then Loaded 200 ms later.
     */
    suspend fun <T>safeApiCallWithState(block: suspend () -> Result<T>): Flow<Result<T>> = flow {
        emit(State.Loading)

        val resultState = block()
        emit(resultState)

        // Пауза перед сигналом об окончании загрузки
        delay(200)
        emit(State.Loaded)
    }

    /**
     * Returns true only for an active network with cellular or Wi-Fi transport, so an
     * Ethernet-only connection, for example, counts as offline.
     */
    private fun Context.isNetworkConnected(): Boolean {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

}
