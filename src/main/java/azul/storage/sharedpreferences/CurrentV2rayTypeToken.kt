/*
 * Captures the V2ray type for Gson; it carries the same type argument as V2rayTypeToken.
 */
package azul.storage.sharedpreferences

import azul.network.models.config.V2ray

import com.google.gson.reflect.TypeToken

class CurrentV2rayTypeToken : TypeToken<V2ray>()
