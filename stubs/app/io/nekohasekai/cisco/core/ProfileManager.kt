// Stand-in for the OpenConnect (Cisco AnyConnect) client (not published): its VPN profiles.
package io.nekohasekai.cisco.core

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class VpnProfile(val hostname: String) {
    val uuid: UUID = UUID.randomUUID()
    val uuidString get() = uuid.toString()
}

object ProfileManager {
    private val all = ConcurrentHashMap<String, VpnProfile>()
    val profiles: List<VpnProfile> get() = all.values.toList()
    lateinit var currentProfile: VpnProfile
        private set

    fun create(hostname: String) = VpnProfile(hostname).also {
        all[it.uuidString] = it
        currentProfile = it
    }

    fun delete(uuid: String) {
        all.remove(uuid)
    }

    internal fun get(uuid: String?) = uuid?.let { all[it] }
}
