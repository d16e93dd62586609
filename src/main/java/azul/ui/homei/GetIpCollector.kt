/*
 * Handles the IP lookup flow by always publishing the IpResponse and then choosing which
 * ConfigRequest to build. The call flag decides whether a config load follows. isConnected decides
 * whether the fresh IP or the stored userIp fills the request.
 */
package azul.ui.homei

import azul.azul.network.models.config.ConfigRequest
import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import azul.network.models.ip.IpResponse
import azul.storage.sharedpreferences.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class GetIpCollector(
    private val model: MainViewModel,
    private val call: Boolean,
    private val isConnected: Boolean?,
) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        when (value) {
            is State -> {
            }

            is Success -> {
                val result = value.successData as IpResponse
                model._ipResponse.value = result
                // Only while disconnected with call set is the fresh lookup saved as userIp and
                // used for the request; getAppConfig(true) then also runs below.
                if (model.connectionStatus.value is MainViewModel.ConnectionStatus.Disconnected
                    && isConnected == false && call
                ) {
                    PreferencesManager.write(model.preferencesManager.prefs, "userIp", result)
                    model._configRequest.value =
                        ConfigRequest(isp = "${result.isp}|${result.org}", ip = "${result.query}")
                }
                if (call) {
                    // When connected, the request is built from the IP saved earlier instead. For
                    // isp A and org B it reads "A|B", and with no saved IP it reads "null|null".
                    if (isConnected == true) {
                        val userIp = model.preferencesManager.userIp
                        model._configRequest.value =
                            ConfigRequest(
                                isp = "${userIp?.isp}|${userIp?.org}",
                                ip = "${userIp?.query}"
                            )
                    } else
                        model.getAppConfig(true)
                }

            }

            is Failure -> {
                // A failed lookup still loads the config with call set, using whatever request is
                // already present.
                if (call)
                    model.getAppConfig(true)
            }
        }
    }
}
