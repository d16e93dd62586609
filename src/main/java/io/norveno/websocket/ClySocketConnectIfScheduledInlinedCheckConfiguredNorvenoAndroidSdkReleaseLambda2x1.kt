/*
 * Receives an API response holding a message list and, on success, hands that list to the parent
 * callback's socket through onMessageNewsCallbackWithRetry.
 */
package io.norveno.websocket

import io.norveno.api.ClyApiResponse
import io.norveno.entity.chat.ClyMessage
import org.json.JSONObject

internal class ClySocketConnectIfScheduledInlinedCheckConfiguredNorvenoAndroidSdkReleaseLambda2x1(private val payloadJson: JSONObject, private val parent: ClySocketConnectCallback) : (ClyApiResponse<ArrayList<ClyMessage>>) -> Unit {
    override fun invoke(response: ClyApiResponse<ArrayList<ClyMessage>>) {
        // Only Success triggers any work; every other response type falls through this when
        // without effect.
        when (response) {
            is ClyApiResponse.Success -> this.parent.socket.onMessageNewsCallbackWithRetry(response.result)
        }
    }
}
