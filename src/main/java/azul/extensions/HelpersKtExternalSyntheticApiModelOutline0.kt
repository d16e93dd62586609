/*
 * Wraps two API 33 calls. One reads the "ClientCallbackMessenger" extra as a typed Messenger, or
 * null if it is absent. The other registers a back callback at overlay priority, ahead of
 * default-priority callbacks.
 */
package azul.extensions

import android.content.Intent
import android.os.Messenger
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

 object HelpersKtExternalSyntheticApiModelOutline0 {
    fun getClientCallbackMessenger(intent: Intent): Messenger? {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger::class.java)
    }

    fun registerCallback(
        dispatcher: OnBackInvokedDispatcher,
        callback: OnBackInvokedCallback,
    ) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback)
    }
}
