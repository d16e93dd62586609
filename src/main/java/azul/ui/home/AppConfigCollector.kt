/*
 * Handles each config result: on success it stores the config and, when callLogin is set,
 * schedules the server fetch and IP lookup. Failures go to handleConfigFailure. In-progress states
 * are ignored.
 */
package azul.ui.home

import androidx.lifecycle.viewModelScope
import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import azul.network.models.config.GetConfigRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AppConfigCollector(
    private val model: MainViewModel,
    private val callLogin: Boolean,
) : FlowCollector<Result<GetConfigRes?>> {
    override suspend fun emit(apiResult: Result<GetConfigRes?>) {
        when (apiResult) {
            is State -> {}
            is Success -> {
                model._appConfig.value = apiResult.successData
                if (callLogin) model.viewModelScope.launch {
                    // The pause runs in its own launched coroutine, so emit returns without
                    // waiting. getIp is called right after the server fetch is launched, not after
                    // it finishes.
                    delay(200)
                    model.viewModelScope.launch(
                        ServerExceptionHandler(model)
                    ) {
                        model.configRepository.getServers()
                            .collect(ResultCollector(model, ResultCollector.SERVER))
                    }
                    model.getIp()
                }
            }

            is Failure -> model.handleConfigFailure(apiResult.errorData)
        }
    }
}
