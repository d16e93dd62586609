/*
 * Holds the home screen's state as LiveData and launches the network calls that fill it. callApis
 * and initApis start independent coroutines in viewModelScope for the IP, app config, usage and
 * FCM registration, with exception handlers that receive this model. addServers filters and orders
 * a server list into getServers, then picks the current server through selectedServer.
 * selectedServer marks that server, saves it under CURRENT_CONFIG and, unless disconnect is true,
 * launches addV2ray or addSSh for it. Connection state is posted in through setConnectionStatus
 * and decides whether handleConfigFailure counts a failure.
 */
package azul.ui.homei

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.extensions.SingleLiveEvent
import azul.network.base.Success
import azul.network.models.config.GetConfigRes
import azul.network.models.config.GetPlanRes
import azul.network.models.config.V2ray
import azul.network.models.ip.IpResponse
import azul.network.repositories.ConfigRepository
import azul.network.repositories.ServerRepository
import azul.azul.network.models.config.ConfigRequest
import azul.storage.sharedpreferences.PreferencesManager
import azul.storage.sharedpreferences.PreferencesManager.Companion.write
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class MainViewModel(
    val context: Application,
    val preferencesManager: PreferencesManager,
    val configRepository: ConfigRepository,
    val serverRepository: ServerRepository,
) : BaseViewModel() {

    //region *** Variable Zone ***
    var numberOfTry: Int = 0

    /**
     * callApis cancels and clears this job before it starts a new round of calls.
     */
    var autoRefreshJob: Job? = null

    var ciscoStatus = -1

    var configSuccess = false

    var isCallAdBaseUrl: Boolean = true

    var isScan: Boolean = false
    /**
     * handleConfigFailure raises this only while disconnected and publishes the error when it
     * equals 2, which is the third failure. It keeps counting afterwards, so later failures are
     * not published.
     */
    var tryCall: Int = 0

    //endregion

    //region *** Live Data Zone ***
    private val _getServers = MutableLiveData<List<V2ray>?>()
    val getServers: LiveData<List<V2ray>?>
        get() = _getServers
    val _selectedServerSuccess = MutableLiveData<Boolean>()
    val getServerSuccess: LiveData<Boolean>
        get() = _selectedServerSuccess

    val getConfigRepository = configRepository

    private val _selectedServer = MutableLiveData<V2ray?>()
    val selectedServer: LiveData<V2ray?>
        get() = _selectedServer
    val _userUsage = SingleLiveEvent<Any?>()
    val userUsage: LiveData<Any?>
        get() = _userUsage
    val _ipResponse = MutableLiveData<IpResponse>()
    val ipResponse: LiveData<IpResponse>
        get() = _ipResponse
    private val _connectionStatus = MutableLiveData<ConnectionStatus>()
    val connectionStatus: LiveData<ConnectionStatus>
        get() = _connectionStatus
    val _speed = MutableLiveData<Any>()
    val speed: LiveData<Any>
        get() = _speed
    val _checkPing = SingleLiveEvent<Any>()
    val checkPing: LiveData<Any>
        get() = _checkPing
    val _errorServer = SingleLiveEvent<Throwable?>()

    val getPlanSuccess = MutableLiveData<Boolean?>()

    val getPlan = MutableLiveData<GetPlanRes?>()
    val _appConfig = MutableLiveData<GetConfigRes?>()
    val appConfig: LiveData<GetConfigRes?>
        get() = _appConfig
    val _appConfigFailure = MutableLiveData<Throwable?>()
    val appConfigFailure: LiveData<Throwable?>
        get() = _appConfigFailure

    val loginRes = MutableLiveData<Any?>()

    //endregion


    //region *** Global Function Zone ***
    fun getIp(isInit: Boolean = false, isEditConfig: Boolean? = false) {
        // Failures in loadIp go to GetIpExceptionHandler, which gets the same isInit flag.
        viewModelScope.launch(
            GetIpExceptionHandler(isInit, this)
        ) {
            loadIp(isInit, isEditConfig)

        }
    }

    val _configRequest = MutableLiveData<ConfigRequest?>()
    val ongoingJobs: ArrayList<Job> = arrayListOf()

    fun addServers(servers: List<V2ray>?) {
        val serversList = arrayListOf<V2ray>()
        if (servers != null) {
            // The list keeps its order only when the config has an android section whose random
            // flag is false; a missing section also shuffles. With 6 servers, positions 1 to 4 are
            // shuffled and 5 and 6 stay last.
            if (servers.size > 4) {
                if (_appConfig.value?.android != null && _appConfig.value?.android?.random == false) {
                    serversList.addAll(servers)
                } else {
                    // Only the first four servers are shuffled, the rest keep their order
                    val shuffleServers = ArrayList(servers.subList(0, 4)).shuffled()
                    serversList.addAll(shuffleServers)
                    serversList.addAll(servers.subList(4, servers.size))
                }
            } else {
                serversList.addAll(servers)
            }
        }
        // The status filter runs after the shuffle, so an inactive server removes its slot. When
        // sort_isp is true, the highest ping_time comes first and the shuffle order is lost.
        if (preferencesManager.config?.sort_isp == true) {
            _getServers.value = serversList.filter {
                it.status == true
            }.sortedByDescending { it.ping_time }
        } else {
            _getServers.value = serversList.filter {
                it.status == true
            }
        }

        // This prefers the server whose jkdfidiodooo matches the saved current config and
        // otherwise falls back to the first active server.
        val selectedServer =
            preferencesManager.currentConfig?.let { currentConfig ->
                _getServers.value?.firstOrNull { it.jkdfidiodooo == currentConfig.jkdfidiodooo }
            } ?: _getServers.value?.firstOrNull()

        selectedServer?.let { currentConfig ->
            selectedServer(currentConfig, false)
        } ?: _getServers.value?.firstOrNull()?.let { currentConfig ->
            selectedServer(currentConfig, false)
        }
        // The chosen server is republished as a copy with status false, while the CURRENT_CONFIG
        // entry keeps the unchanged object. If nothing was chosen, any previous value is copied
        // instead.
        _selectedServer.value = _selectedServer.value?.copy(status = false)
        val listOfServers = arrayListOf<V2ray>().also {
            it.addAll((_getServers.value?.toMutableList()?.shuffled() ?: mutableListOf()))
        }
    }


    fun callApis() {
        autoRefreshJob?.cancel()
        autoRefreshJob = null

        getIp()
        getAppConfig(true)
    }

    fun getAppConfig(afterLogin: Boolean) {
        // A null kahAs counts as not true, so no request is made. The launched job is kept in
        // coroutineJobs.
        if (preferencesManager.kahAs != true)
            return
        val getAppConfigCall = viewModelScope.launch(GetConfigExceptionHandler(this)) {
            loadAppConfig(afterLogin)
        }
        coroutineJobs.add(getAppConfigCall)
    }

    // While disconnected, the error is published only on the third failed attempt
    fun handleConfigFailure(e: Throwable) {
        // Failures while connected or connecting are neither counted nor published.
        if (connectionStatus.value is ConnectionStatus.Disconnected) {
            if (tryCall == 2) {
                _errorServer.value = e
                _appConfigFailure.value = e
            }
            tryCall++
        }
    }

    fun initApis(isEditConfig: Boolean) {
        // These launches have no ordering between them. registerFcmBody runs only when the token
        // task succeeds. Only the usage job is added to coroutineJobs.
        viewModelScope.launch {

            readFromLocal1()
        }

        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            viewModelScope.launch {
                registerFcmBody(token)
            }
        }
            .addOnFailureListener { }
            .addOnCanceledListener { }
            .addOnCompleteListener { }
        val getUserUsageCall = viewModelScope.launch {
            getUserUsageLaunchSafely2()
        }
        coroutineJobs.add(getUserUsageCall)
        viewModelScope.launch(GetIpExceptionHandler(true, this)) {
            loadIp(true, isEditConfig)
        }
        viewModelScope.launch {
            initApis1()
        }
    }
    //endregion


    //region *** Models ***
    sealed class ConnectionStatus {
        /**
         * Every state carries a type string. Only Disconnected is tested here, in
         * handleConfigFailure.
         */
        data class Connected(val type: String) : ConnectionStatus()
        data class Connecting(val type: String) : ConnectionStatus()
        data class Disconnected(val type: String) : ConnectionStatus()
        data class FullConnected(val type: String) : ConnectionStatus()
    }
    //endregion

    fun selectedServer(v2ray: V2ray, disconnect: Boolean?) {
        // Selection matches by name, so any servers sharing the chosen name are all marked
        // selected.
        _getServers.value = _getServers.value?.map {
            it.copy(selected = it.name == v2ray.name)
        }
        _selectedServer.value = v2ray
        preferencesManager.prefs.write("CURRENT_CONFIG", v2ray)
        // With disconnect true, the server is still selected and saved, but no config is added. A
        // null or false value continues.
        if (disconnect == true) {
            return
        }
        // Types other than "v2ray" and "ssh" are only selected and saved.
        if (v2ray.type == "v2ray") {
            v2ray.let {
                viewModelScope.launch {
                    addV2ray(it)
                }
            }
        }
        if (v2ray.type == "ssh") {
            v2ray.let {
                viewModelScope.launch {
                    addSSh(it)
                }
            }
        }
    }

    fun setConnectionStatus(connectionState: ConnectionStatus) {
        // postValue may be called from any thread, but it applies the value later on the main
        // thread, so connectionStatus.value read right after this call can still hold the old
        // state.
        _connectionStatus.postValue(connectionState)
    }

    fun getPlan() {
        viewModelScope.launch {
            configRepository.getPlan().collect {
                // Non-Success results are ignored. The plan is set before getPlanSuccess, so
                // observers of the flag already find it filled.
                if (it is Success) {
                    getPlan.value = it.successData
                    getPlanSuccess.value = true
                }
            }
        }
    }


}
