package azul.storage.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import azul.network.models.config.ConfigRes
import azul.network.models.config.V2ray
import azul.network.models.ip.IpResponse
import azul.network.models.login.LoginReq
import azul.network.models.login.LoginRes

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.IOException

class PreferencesManager(context: Context) {
    val kahAs: Boolean? get() = this.prefs.getBoolean("kahAs", true)


    @JvmField
    val prefs: EncryptedSharedPreferences

    init {
        val masterKeyAlias = MasterKey.Builder(context).setKeyScheme(
            MasterKey.KeyScheme.AES256_GCM
        ).build()
        prefs = EncryptedSharedPreferences.create(
            context,
            "azul.vpn.android",
            masterKeyAlias
        ) as EncryptedSharedPreferences
    }


    var isConnected: Boolean?
        get() {
            return prefs.getBoolean("IS_CONNECTED", false)
        }
        set(value) {
            write(prefs, "IS_CONNECTED", value)
        }

    val isFirstConnect: Boolean?
        get() {
            return prefs.getBoolean("IS_FIRST_CONNECT", true)
        }

    var baseUrl: String?
        get() {
            return prefs.getString("BASE_URL", "http://203.0.113.10")
        }
        set(value) {
            write(prefs, "BASE_URL", value)
        }


    // set user information whenever user is logged in
    fun setLogin(res: LoginRes?) {
        write(prefs, "login", res)
        FirebaseCrashlytics.getInstance().setUserId(res?.user?.email.toString())
    }

    val currentConfig: V2ray?
        get() {
            return read<V2ray>(prefs, "CURRENT_CONFIG")
        }

    val config: ConfigRes?
        get() {
            return read<ConfigRes>(prefs, "CONFIG")
        }

    val loginReq: LoginReq?
        get() {
            return read<LoginReq>(prefs, "login_request")
        }

    val userIp: IpResponse?
        get() {
            return read<IpResponse>(prefs, "userIp")
        }


    private fun edit(
        preferences: EncryptedSharedPreferences,
        block: SharedPreferences.Editor.() -> Unit
    ) {
        preferences.edit().apply(block).apply()
    }

    private inline fun <reified T> read(preferences: EncryptedSharedPreferences, key: String): T? {
        return try {
            with(Gson()) {
                val data = preferences.getString(key, null)
                if (data.isNullOrBlank())
                    null
                else {
                    fromJson<T>(data, object : TypeToken<T>() {}.type)
                }
            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null

        }

    }

    private fun write(preferences: EncryptedSharedPreferences, key: String, value: Any?) {
        when (value) {
            is String -> {
                edit(preferences) {
                    this.putString(key, value)
                }
            }
            is Int -> {
                edit(preferences) {
                    this.putInt(key, value)
                }
            }
            is Boolean -> {
                edit(preferences) {
                    this.putBoolean(key, value)
                }
            }
            is Float -> {
                edit(preferences) {
                    this.putFloat(key, value)
                }
            }
            is Long -> {
                edit(preferences) {
                    this.putLong(key, value)
                }
            }
            else -> {
                edit(preferences) {
                    // Null values and failed serializations are stored as null
                    var json: String? = null
                    if (value != null) {
                        try {
                            json = Gson().toJson(value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    this.putString(key, json)
                }
            }
        }
    }

    companion object{
        @JvmStatic
        lateinit var instance: PreferencesManager
    }
}
