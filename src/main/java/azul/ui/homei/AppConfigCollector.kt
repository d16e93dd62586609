/*
 * Feeds each result of the config request flow into the shared MainViewModel. State emissions are
 * ignored and a Failure goes to handleConfigFailure. A Success resets the retry counter, marks the
 * config as loaded and saves the android section. Only when kahAs is true does it also store
 * revers_ip and a manifest meta-data value, publish the config, and run the base-URL and login
 * follow-ups.
 */
package azul.ui.homei

import android.content.pm.PackageManager
import azul.extensions.recordPrintStackTrace
import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import azul.network.models.config.GetConfigRes
import azul.storage.sharedpreferences.PreferencesManager
import io.nekohasekai.extensions.decryptOnly
import io.nekohasekai.extensions.encrypt
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.flow.FlowCollector

class AppConfigCollector(
    private val model: MainViewModel,
    private val callLogin: Boolean
) : FlowCollector<Result<Any>> {

    override suspend fun emit(value: Result<Any>) {
        when (value) {
            is State -> {
            }
            is Success -> {
                // The cast expects the flow built by loadAppConfig from getConfigCall.
                val result = value.successData as GetConfigRes
                // A successful response zeroes tryCall, so later failures count from the start
                // again.
                model.tryCall = 0
                model.configSuccess = true


                with(model.preferencesManager){

                    // A missing, empty or literal "null" base URL is reported through
                    // _appConfigFailure, but the config is still saved and processed below.
                    if (baseUrl.isNullOrEmpty() || baseUrl == "null") {
                        model._appConfigFailure.value = Throwable()
                    }
                    PreferencesManager.write(prefs, "CONFIG", result.android)

                    // kahAs is nullable, so both null and false skip everything in this block,
                    // including publishing _appConfig.
                    if( kahAs ==true) {
                        SagerNet.revers_isp = result.android.revers_ip ?: ""
                        val c = model.context
                        var metaDataValue: String? = null
                        // If the package lookup throws, metaDataValue stays null and null is
                        // written under isInitVpnService.
                        try {
                            val applicationInfo = c.packageManager.getApplicationInfo(
                                c.packageName,
                                PackageManager.GET_META_DATA
                            )
                            // The manifest meta-data value is stored encrypted
                            metaDataValue = applicationInfo?.metaData
                                ?.getString(c.decryptOnly("6a52s8n0V/OxUiQocSk4EYPVILoXyvp2t+MacqNbpCmjQVcc6ljWEWnHUR4jmYFY"))
                                ?.let { c.encrypt(it) }
                        } catch (e: PackageManager.NameNotFoundException) {
                            Throwable("Error checkInitVpnService=> ${e.message}").recordPrintStackTrace()
                        }
                        PreferencesManager.write(prefs, "isInitVpnService", metaDataValue)


                        if( kahAs ==true) {
                            model._appConfig.value = result
                            // The flag is cleared after addBaseUrl, so a later successful config
                            // does not add the base URL again until something sets it back.
                            if (model.isCallAdBaseUrl) {
                                model.addBaseUrl()
                                model.isCallAdBaseUrl = false
                            }

                            // Only collectors created with callLogin true continue into the login
                            // step.
                            if (callLogin)
                                model.handleConfigSuccess1()

                        }
                    }
                }

            }
            is Failure -> {
                model.handleConfigFailure(value.errorData)
            }
        }

    }
}
