/*
 * Writes API results into MainViewModel state by category. IP results update the shown IP. Server
 * results end loading, start auto refresh if none exists, and replace stored and shown servers.
 * Any other category is read as a Boolean user usage. Only server failures are reported, through
 * _checkPing.
 */
package azul.ui.home

import androidx.lifecycle.viewModelScope
import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import azul.network.models.config.GetServersRes
import azul.network.models.ip.IpResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects the result of one API call; [categoryId] selects which call it handles. */
internal class ResultCollector(
    private val model: MainViewModel,
    private val categoryId: Int,
) : FlowCollector<Result<*>> {
    override suspend fun emit(apiResult: Result<*>) {
        when (apiResult) {
            is State -> {}
            is Success -> when (categoryId) {
                IP -> {
                    val successData = apiResult.successData as IpResponse?
                    model._ipResponse.value = successData
                    // The IP is saved to preferences only while disconnected; otherwise only
                    // _ipResponse changes.
                    if (model.connectionStatus.value is MainViewModel.ConnectionStatus.Disconnected)
                        model.preferencesManager.userIp = successData
                }
                SERVER -> {
                    val serversRes = apiResult.successData as GetServersRes
                    model.showBaseLoading(false)
                    // The elvis starts auto refresh only when autoRefreshJob is null. It first
                    // cancels and clears every ongoing job, then tracks the new job in
                    // ongoingJobs.
                    model.autoRefreshJob ?: run {
                        model.ongoingJobs.forEach { it.cancel() }
                        model.ongoingJobs.clear()
                        model.autoRefreshJob = model.viewModelScope.launch(block = model.launchAutoRefresh()).also {
                            model.ongoingJobs.add(it)
                        }
                    }
                    model._selectedServerSuccess.value = true
                    // Storage is rewritten in a separate coroutine, cleared first and refilled
                    // after 100 ms. addServers below runs without waiting for it.
                    model.viewModelScope.launch {
                        model.serverRepository.deleteAllServer()
                        delay(100)
                        serversRes.servers?.v2ray?.forEach { model.serverRepository.add(it) }
                    }
                    model.addServers(serversRes.servers?.v2ray)
                }
                else -> model._userUsage.value = apiResult.successData as Boolean
            }
            is Failure -> if (categoryId == SERVER) model._checkPing.value =
                apiResult.errorData
        }
    }

    companion object {
        const val IP = 0
        const val SERVER = 1
        const val USER_USAGE = 2
    }
}
