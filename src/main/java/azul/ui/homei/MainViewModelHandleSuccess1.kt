/*
 * Replaces the stored v2ray servers with the ones in a GetServersRes response.
 */
package azul.ui.homei

import azul.network.models.config.GetServersRes
import kotlinx.coroutines.delay

internal suspend fun MainViewModel.handleSuccess1(getServersRes: GetServersRes) {

    serverRepository.deleteAllV2ray()
    delay(100)
    // If servers or v2ray is null, the table stays empty after the delete.
    getServersRes.servers?.let { servers ->
        servers.v2ray?.let { v2rays ->
            v2rays.forEach {
                serverRepository.insertServer(it)
            }
        }
    }
}
