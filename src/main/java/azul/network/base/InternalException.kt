/*
 * Defines the closed set of network-layer errors and turns each into user-facing text. The
 * singleton objects carry no data, while the data classes carry a message. errorMessage shows that
 * message as it is for SessionExpired, EmptyResultError and ResultError, and a localized string
 * resource for every other case.
 */
package azul.network.base

import android.content.Context
import azul.vpn.android.R

/**
 * Ошибки, возвращаемые сетевым слоем внутри Failure
 */
sealed class InternalException : Exception() {

    object NoInternetConnection : InternalException()
    object UnknownHostException : InternalException()
    object JsonParseException : InternalException()
    object SocketTimeoutException : InternalException()
    object ERROR_500 : InternalException()
    object UNAUTHORIZED : InternalException()
    /**
     * UnknownError and EmptyResultError fall back to a generic English message when built without
     * one, but only EmptyResultError's message reaches errorMessage output.
     */
    data class UnknownError(override val message: String = "Something went wrong") : InternalException()
    data class EmptyResultError(override val message: String = "Something went wrong") : InternalException()
    data class ResultError(override val message: String) : InternalException()
    data class SessionExpired(override val message: String) : InternalException()
}

fun InternalException.errorMessage(context: Context): String {
    // Every one of the ten subclasses has its own branch, so none of them reaches the else branch.
    return when(this) {
        is InternalException.SessionExpired -> message.toString()
        is InternalException.NoInternetConnection -> context.getString(R.string.global_server_error)
        is InternalException.EmptyResultError -> message.toString()
        is InternalException.UnknownError -> context.getString(R.string.global_server_error)
        is InternalException.ResultError -> message.toString()
        is InternalException.ERROR_500 -> context.getString(R.string.global_server_error)
        is InternalException.UnknownHostException -> context.getString(R.string.global_server_error)
        is InternalException.SocketTimeoutException -> context.getString(R.string.global_error_timeout_retry)
        is InternalException.JsonParseException -> context.getString(R.string.global_something_wrong)
        else -> context.getString(R.string.global_server_error)
    }
}
