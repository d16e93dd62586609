/*
 * Handles Firebase push messages that either replace the stored base URL or tell the app to drop a
 * v2ray connection. A "base_url" entry takes priority: it is saved to preferences and posted to
 * receiveBaseUrl. Otherwise, while the app status is Connecting, the message is ignored. A
 * "server_check" entry stops the VPN only if the current v2ray config has that name, while a
 * "check" entry stops any v2ray config. Each stop runs in GlobalScope and calls
 * SagerNet.stopService, then stopVPN on the bound service, then clears isConnected.
 */
package azul.notification

import androidx.lifecycle.MutableLiveData
import azul.AzulApplication
import azul.extensions.recordPrintStackTrace
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.homei.MainViewModel.ConnectionStatus.Connecting
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.bg.SagerConnection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    companion object {
        /**
         * Kept in the companion object so UI code can observe a pushed base URL without a
         * reference to the service.
         */
        val receiveBaseUrl = MutableLiveData<String>()
    }

    @Inject
    lateinit var preferencesManager: PreferencesManager
    private val items = ArrayList<Any>()
    private val mConnection = SagerConnection(2, true)

    override fun onMessageReceived(message: RemoteMessage) {
        // A message that carries several of these keys acts only on the first one present, in the
        // order base_url, server_check, check.
        val baseUrl = message.data.getOrDefault("base_url", null)
        if (baseUrl != null) {
            preferencesManager.baseUrl = baseUrl
            receiveBaseUrl.postValue(baseUrl)
        } else if (AzulApplication.connectionStatus.value is Connecting) return
        else {
            val server = message.data.getOrDefault("server_check", null)
            if (server != null) {
                // Disconnect when the checked server is the v2ray config currently in use
                if (preferencesManager.isConnected == true) GlobalScope.launch {
                    try {
                        preferencesManager.currentConfig?.apply {
                            if (type == "v2ray" && this.name == server) {
                                SagerNet.stopService()

                                AzulApplication.mConn?.service?.stopVPN()

                                // Cleared only after both stop calls return, so an exception from
                                // either one leaves isConnected true.
                                preferencesManager.isConnected = false
                            }
                        }
                    } catch (e: Exception) {
                        e.recordPrintStackTrace()
                    }
                }
            } else {
                val check = message.data.getOrDefault("check", null)
                // Only the presence of the check key matters, not its value.
                if (check != null && preferencesManager.isConnected == true) GlobalScope.launch {
                    try {
                        preferencesManager.currentConfig?.apply {
                            if (type == "v2ray") {
                                SagerNet.stopService()

                                AzulApplication.mConn?.service?.stopVPN()

                                preferencesManager.isConnected = false
                            }
                        }
                    } catch (e: Exception) {
                        e.recordPrintStackTrace()
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {

    }
}
