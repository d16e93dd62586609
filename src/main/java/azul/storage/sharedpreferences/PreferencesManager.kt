/*
 * Stores app state and settings in one encrypted shared-preferences file, with flags and strings
 * kept as native values and richer objects saved as Gson JSON strings. Object reads go through
 * read, which parses the stored string with a Gson Type and gives null when the key is missing,
 * blank or unparseable. Writes go through the companion's write, which picks a typed put by the
 * value's runtime type and otherwise falls back to JSON. A process-wide instance is created lazily
 * by getInstance.
 */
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
import java.lang.reflect.Type

class PreferencesManager(context: Context) {
    val kahAs: Boolean? get() = this.prefs.getBoolean("kahAs", true)


    @JvmField
    val prefs: EncryptedSharedPreferences

    /**
     * Key names in the file are encrypted with AES-256-SIV, and values with AES-256-GCM, under a
     * master key built with the AES-256-GCM scheme.
     */
    init {
        val masterKeyAlias = MasterKey.Builder(context).setKeyScheme(
            MasterKey.KeyScheme.AES256_GCM
        ).build()
        // create returns a SharedPreferences, so the cast is needed to store it in the
        // EncryptedSharedPreferences field that read takes as input.
        prefs = EncryptedSharedPreferences.create(
            context,
            "azul.vpn.android",
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }


    var isConnected: Boolean?
        get() {
            return prefs.getBoolean("IS_CONNECTED", false)
        }
        set(value) {
            // A null assignment is not a Boolean, so write sends it down its JSON branch instead
            // of putBoolean.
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
        // The whole response is stored as JSON, and passing null stores a null string under the
        // key.
        write(prefs, "login", res)
        // If res, its user or the email is null, toString on the null produces the text "null",
        // and that text becomes the Crashlytics user id.
        FirebaseCrashlytics.getInstance().setUserId(res?.user?.email.toString())
    }

    val currentConfig: V2ray?
        get() {
            // Each object getter passes a Type so Gson can rebuild the stored JSON, and an absent
            // or unparseable entry comes back as null.
            return read(prefs, "CURRENT_CONFIG", CurrentV2rayTypeToken().type)
        }

    val config: ConfigRes?
        get() {
            return read(prefs, "CONFIG", ConfigResTypeToken().type)
        }

    val loginReq: LoginReq?
        get() {
            return read(prefs, "login_request", LoginReqTypeToken().type)
        }

    val userIp: IpResponse?
        get() {
            return read(prefs, "userIp", IpResponseTypeToken().type)
        }

    var cookies: HashSet<String>?
        get() = read(prefs, "cookies", StringHashSetTypeToken().type)
        set(value) {
            write(prefs, "cookies", value)
        }

    var acceptPolicy: Boolean
        get() = prefs.getBoolean("ACCEPT_POLICY", false)
        set(value) {
            write(prefs, "ACCEPT_POLICY", value)
        }

    /**
     * Because T is reified, the anonymous TypeToken keeps generic arguments, so
     * getObject<List<String>>("k") keeps the element type for Gson.
     */
    inline fun <reified T> getObject(key: String): T? = read(prefs, key, object : TypeToken<T>() {}.type)


    @PublishedApi
    internal fun <T> read(preferences: EncryptedSharedPreferences, key: String, type: Type): T? {
        return try {
            with(Gson()) {
                val data = preferences.getString(key, null)
                if (data.isNullOrBlank())
                    null
                else {
                    fromJson<T>(data, type)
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

    companion object{
        @JvmStatic
        lateinit var instance: PreferencesManager

        @JvmStatic
        fun getInstance(context: Context): PreferencesManager {
            // applicationContext keeps the singleton from holding an Activity, and once the
            // instance exists, later calls ignore their context argument.
            if (!::instance.isInitialized) instance = PreferencesManager(context.applicationContext)
            return instance
        }

        /**
         * Both this extension and write compile to a static taking (SharedPreferences, String,
         * Object), so the JVM name is changed to avoid a clash.
         */
        @JvmName("writeTo")
        fun SharedPreferences.write(key: String, value: Any?) = write(this, key, value)

        private fun edit(
            preferences: SharedPreferences,
            block: SharedPreferences.Editor.() -> Unit
        ) {
            // apply() makes the change visible in memory at once, while the write to disk happens
            // later.
            preferences.edit().apply(block).apply()
        }

        @JvmStatic
        fun write(preferences: SharedPreferences, key: String, value: Any?) {
            // Types without their own branch, such as Double or a data class, are stored as JSON
            // strings; for example, 1.5 is saved as the string "1.5".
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
                                // A failed serialization leaves json null, so the key is stored
                                // with a null string.
                                e.printStackTrace()
                            }
                        }
                        this.putString(key, json)
                    }
                }
            }
        }
    }
}
