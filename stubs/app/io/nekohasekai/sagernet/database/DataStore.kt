// Stand-in for the SagerNet VPN engine (not published): its settings and the profile it starts.
package io.nekohasekai.sagernet.database

import androidx.preference.PreferenceDataStore
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.database.preference.OnPreferenceDataStoreChangeListener
import java.util.concurrent.CopyOnWriteArraySet

// a server config the engine can run: type "v2ray" or "ssh", and the decrypted config text
class Profile(val type: String, val name: String?, val config: String)

object DataStore {
    var serviceState = BaseService.State.Idle
    val configurationStore = ConfigurationStore()
    @Volatile
    var selectedProfile: Profile? = null
}

class ConfigurationStore : PreferenceDataStore() {
    private val listeners = CopyOnWriteArraySet<OnPreferenceDataStoreChangeListener>()
    fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) = listeners.add(listener)
    fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) = listeners.remove(listener)
}
