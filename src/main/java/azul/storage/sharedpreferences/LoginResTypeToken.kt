/*
 * Supplies Gson with the LoginRes type for converting between it and JSON.
 */
package azul.storage.sharedpreferences

import azul.network.models.login.LoginRes

import com.google.gson.reflect.TypeToken

class LoginResTypeToken : TypeToken<LoginRes>()
