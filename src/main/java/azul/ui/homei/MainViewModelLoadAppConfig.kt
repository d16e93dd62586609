/*
 * Sends the current _configRequest, or a default one, with currentVersion 333 and the device
 * language, and passes the results to AppConfigCollector.
 */
package azul.ui.homei

import azul.azul.network.models.config.ConfigRequest
import java.util.Locale

suspend fun MainViewModel.loadAppConfig(callLogin: Boolean){
    configRepository.safeApiCallWithState(configRepository.getConfigCall(
        (_configRequest.value?:ConfigRequest()).copy(currentVersion = 333, languageCode = Locale.getDefault().language)))
        .collect(
            AppConfigCollector(model = this@loadAppConfig,callLogin))
}
