/*
 * Sends the stored base URL and the device's Android ID through configRepository, tagged with the
 * update-server method and the locale's language, and collects the resulting flow with
 * AddBaseUrlCollector in viewModelScope.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import azul.azul.network.models.addbaseurl.AddBaseUrlReq
import io.nekohasekai.extensions.getAndroidId
import java.util.Locale
import kotlinx.coroutines.launch

fun MainViewModel.addBaseUrl() {

    viewModelScope.launch {
        configRepository.getAddBaseUrl(
            AddBaseUrlReq(preferencesManager.baseUrl, context.getAndroidId()).apply {
            method = "servers/public/updateserver"
            languageCode = Locale.getDefault().language
        })
            .collect(AddBaseUrlCollector)
    }

}
