/*
 * Waits five seconds and, unless config already succeeded, builds a ConfigRequest from any stored
 * userIp, joining isp and org with "|". It then calls getAppConfig(true) even without a userIp.
 */
package azul.ui.homei

import azul.azul.network.models.config.ConfigRequest
import kotlinx.coroutines.delay

internal suspend fun MainViewModel.initApis1() {
    delay(5000)
    if(!configSuccess){
        with(preferencesManager){
            userIp?.let {
                _configRequest.value = ConfigRequest(
                    isp = "${it.isp}|${it.org}",
                    ip = it.query.toString()
                )
            }

        }
        getAppConfig(true)
    }
}
