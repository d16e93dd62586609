/*
 * Gives Gson the full ConfigRes type so it can parse JSON into ConfigRes.
 */
package azul.storage.sharedpreferences

import azul.network.models.config.ConfigRes

import com.google.gson.reflect.TypeToken

class ConfigResTypeToken : TypeToken<ConfigRes>()
