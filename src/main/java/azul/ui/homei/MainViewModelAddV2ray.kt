/*
 * Lets MainViewModel hand a V2ray config, with its context, to adpov.
 */
package azul.ui.homei

import azul.checker.adpov
import azul.network.models.config.V2ray

suspend fun MainViewModel.addV2ray(v2ray: V2ray) {
    adpov(v2ray, context)
}
