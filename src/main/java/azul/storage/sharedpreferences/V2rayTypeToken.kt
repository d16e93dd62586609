/*
 * Captures the V2ray type for Gson; it carries the same type argument as CurrentV2rayTypeToken.
 */
package azul.storage.sharedpreferences

import azul.network.models.config.V2ray

import com.google.gson.reflect.TypeToken

class V2rayTypeToken : TypeToken<V2ray>()
