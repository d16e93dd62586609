/*
 * Two suspend wrappers store a server's decrypted config as the engine's selected profile,
 * labelled v2ray or ssh. When the server carries no config, nothing is stored and the earlier
 * selection stays. isActive only reports whether a scope is still active.
 */
package azul.checker

import android.content.Context
import azul.network.models.config.V2ray
import io.nekohasekai.extensions.decrypt
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// A server's decrypted config (jkdfidiodooo) becomes the engine's selected profile
suspend fun adpov(v2ray: V2ray, context: Context) = addProfile("v2ray", v2ray, context)

suspend fun adpos(v2ray: V2ray, context: Context) = addProfile("ssh", v2ray, context)

private fun addProfile(type: String, v2ray: V2ray, context: Context) {
    val config = v2ray.jkdfidiodooo?.let { context.decrypt(it) } ?: return
    DataStore.selectedProfile = Profile(type, v2ray.name, config)
}

fun isActive(scope: CoroutineScope) = scope.isActive
