/*
 * Handles network results for a MainViewModel: kind 0 applies the server list response, any other
 * kind sets user usage. A kind 0 success is applied only when preferencesManager.kahAs is true. It
 * then starts auto-refresh if none is running, marks selection successful, launches
 * handleSuccess1, adds the v2ray servers, hides loading and saves an encrypted manifest meta-data
 * value. A kind 0 failure sends the error to _errorServer and _checkPing and hides loading. For
 * other kinds, only a success has an effect.
 */
package azul.ui.homei

import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import azul.extensions.recordPrintStackTrace
import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import azul.network.models.config.GetServersRes
import azul.storage.sharedpreferences.PreferencesManager
import io.nekohasekai.extensions.decryptOnly
import io.nekohasekai.extensions.encrypt
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 collects the server list response, any other kind the user usage response.
internal class MainViewModelGetServer21(private val viewModel: MainViewModel, private val kind: Int) :
    FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        // Kind is fixed when the collector is built, so each instance only ever handles one of the
        // two response shapes.
        when (kind) {
            0 -> {
                when (value) {
                    is State<*> -> {
                    }
                    is Success<*> -> {
                        // The cast throws ClassCastException if a kind 0 success carries anything
                        // but GetServersRes; the serversRes label lets the launch below pass the
                        // response, not the view model.
                        with(value.successData as GetServersRes) serversRes@{
                            with(viewModel) {
                                // A null kahAs skips the branch just as false does.
                                preferencesManager.kahAs?.let {
                                    if (it) {
                                        // Before the first auto-refresh starts, every job in
                                        // ongoingJobs is cancelled and the list cleared, so the
                                        // new job becomes its only entry.
                                        if (autoRefreshJob == null) {
                                            ongoingJobs.forEach { it.cancel(null) }
                                            ongoingJobs.clear()
                                            autoRefreshJob = viewModelScope.launch { launchAutoRefresh1(this) }.also { ongoingJobs.add(it) }
                                        }
                                        _selectedServerSuccess.value = true
                                        viewModelScope.launch { handleSuccess1(this@serversRes) }

                                        addServers(servers?.v2ray)
                                        showBaseLoading(false)
                                        // The meta-data key is stored encrypted; the value found is saved encrypted
                                        var initVpnService: String? = null
                                        try {
                                            context.packageManager
                                                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                                                ?.getString(context.decryptOnly("6a52s8n0V/OxUiQocSk4EYPVILoXyvp2t+MacqNbpCmjQVcc6ljWEWnHUR4jmYFY"))
                                                ?.let { initVpnService = context.encrypt(it) }
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            Throwable("Error checkInitVpnService=> ${e.message}").recordPrintStackTrace()
                                        }
                                        // This write runs on every applied success, with null when
                                        // the meta-data key is absent or the package lookup fails.
                                        PreferencesManager.write(preferencesManager.prefs, "isInitVpnService", initVpnService)
                                    }
                                }


                            }
                        }
                    }
                    is Failure -> {
                        value.errorData.let {
                            with(viewModel) {
                                Throwable("GET Server Error=>${it.message}").recordPrintStackTrace()
                                _errorServer.value = it
                                _checkPing.value = it
                                showBaseLoading(false)
                            }
                        }
                    }
                }
            }
            else -> {
                when (value) {
                    is State<*> -> {
                    }
                    is Success<*> -> {
                        // A non-Boolean success value throws ClassCastException here.
                        viewModel._userUsage.value = value.successData as Boolean
                    }
                    is Failure -> {
                    }
                }
            }
        }
    }
}
