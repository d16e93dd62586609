/*
 * Request model supplying BaseReq's method and languageCode, both nullable; method's backing field
 * is marked transient.
 */
package azul.network.models

import azul.network.base.BaseReq

data class GlobalReq(@Transient override var method: String? = null, override var languageCode: String? = null) : BaseReq()
