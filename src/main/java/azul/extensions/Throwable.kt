/*
 * Reports the throwable to Crashlytics through the default FirebaseApp; any exception during
 * reporting, including a missing component, is caught and ignored.
 */
package azul.extensions

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Throwable.recordPrintStackTrace() {
    try {
        FirebaseApp.getInstance().get<FirebaseCrashlytics>(FirebaseCrashlytics::class.java)?.recordException(
            this,
        ) ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    } catch (_: Exception) {
    }
}
