/*
 * Supplies Gson with the IpResponse type for converting between it and JSON.
 */
package azul.storage.sharedpreferences

import azul.network.models.ip.IpResponse

import com.google.gson.reflect.TypeToken

class IpResponseTypeToken : TypeToken<IpResponse>()
