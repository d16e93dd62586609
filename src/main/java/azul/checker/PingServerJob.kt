/*
 * Maps ping results to a Boolean for a suspended caller. Success resumes the continuation with
 * true, and Failure or any caught exception resumes it with false.
 */
package azul.checker

import azul.network.base.Failure
import azul.network.base.Success
import azul.network.repositories.ConfigRepository
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

suspend fun pingServerJob(
    configRepository: ConfigRepository,
    continuation: CancellableContinuation<Boolean>
) {
    try {
        configRepository.getPing()
            .collect {
                // Emissions that are neither Success nor Failure are skipped, so they do not
                // resume the caller.
                when (it) {
                    is Success -> {
                        continuation.resume(true)
                    }
                    is Failure -> {
                        continuation.resume(false)
                    }
                    else -> {}
                }
            }
    } catch (e: CancellationException) {
        // Cancellation is reported as false and is not rethrown.
        continuation.resume(false)

    } catch (e: Exception) {
        continuation.resume(false)

    }
}
