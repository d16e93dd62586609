/*
 * Sealed type that tells a header entry from a server offer, each wrapping a V2ray.
 */
package azul.network.models

import azul.network.models.config.V2ray

sealed class ServerOffersModel {
    data class Header(val v2rayHeader: V2ray) : ServerOffersModel()
    data class ServerOffer(val v2rayServer: V2ray) : ServerOffersModel()
}
