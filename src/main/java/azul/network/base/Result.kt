/*
 * Represents an operation's outcome as Success, Failure or a loading State, with extension helpers
 * that run a block for the matching case.
 */
package azul.network.base

sealed class Result<out T>

data class Success<out T>(val successData: T) : Result<T>()

data class Failure(val errorData: Throwable) : Result<Nothing>()

/**
 * State extends Result so that Loading and Loaded markers can travel in the same flow as real
 * outcomes.
 */
sealed class State<out T> : Result<T>() {
    object Loading : State<Nothing>()
    object Loaded : State<Nothing>()
}

/**
 * Вызывает блок, соответствующий типу результата
 */
fun <T> Result<T>.handle(
    stateBlock: (Result<T?>) -> Unit,
    failureBlock: (error: Throwable) -> Unit,
    successBlock: (success: T) -> Unit
) {
    when {
        this is State -> {
            stateBlock(this)
        }

        this is Success -> {
            successBlock(successData)
        }

        this is Failure -> {
            failureBlock(errorData)
        }
    }
}

/**
 * Each on-helper returns the receiver unchanged, so the helpers can be chained and only the
 * matching one fires.
 */
fun <T> Result<T>.onFailure(errorBlock: (error: Throwable) -> Unit): Result<T> {
    if (this is Failure) {
        errorBlock(errorData)
    }

    return this
}

fun <T> Result<T>.onState(stateBlock: (Result<T?>) -> Unit): Result<T> {
    if (this is State) {
        stateBlock(this)
    }

    return this
}

fun <T> Result<T>.onSuccess(successBlock: (success: T) -> Unit): Result<T> {
    if (this is Success) {
        successBlock(successData)
    }

    return this
}
