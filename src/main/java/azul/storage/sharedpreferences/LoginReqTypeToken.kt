/*
 * Supplies Gson with the LoginReq type for converting between it and JSON.
 */
package azul.storage.sharedpreferences

import azul.network.models.login.LoginReq

import com.google.gson.reflect.TypeToken

class LoginReqTypeToken : TypeToken<LoginReq>()
