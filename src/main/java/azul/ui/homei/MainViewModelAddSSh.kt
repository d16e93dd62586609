/*
 * Lets MainViewModel hand a V2ray config, with its context, to adpos.
 */
package azul.ui.homei

import azul.checker.adpos
import azul.network.models.config.V2ray

suspend fun MainViewModel.addSSh(v2ray: V2ray) {
    adpos(v2ray,context)
}
