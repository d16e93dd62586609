package azul.ui.homei

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MethodCallsLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.SingleLiveEvent
import azul.network.models.config.GetConfigRes
import azul.network.models.config.V2ray
import azul.network.repositories.ConfigRepository
import azul.storage.sharedpreferences.PreferencesManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class MainViewModel(
    val context: Application,
    val preferencesManager: PreferencesManager,
    val configRepository: ConfigRepository,
    private val serverRepository: MethodCallsLogger,
) : BaseViewModel() {

    //region *** Variable Zone ***
    private var numberOfTry: Int = 0

    private var autoRefreshJob: Job? = null

    private var ciscoStatus = -1

    private var configSuccess = false

    private var isCallAdBaseUrl: Boolean = true

    private var isScan: Boolean = false
    private var tryCall: Int = 0

    //endregion

    //region *** Live Data Zone ***
    private val _getServers = MutableLiveData<List<V2ray>?>()
    val getServers: LiveData<List<V2ray>?>
        get() = _getServers
    private val _selectedServerSuccess = MutableLiveData<Boolean>()
    val getServerSuccess: LiveData<Boolean>
        get() = _selectedServerSuccess

    private val getConfigRepository = configRepository

    private val _selectedServer = MutableLiveData<V2ray?>()
    val selectedServer: LiveData<V2ray?>
        get() = _selectedServer
    private val _userUsage = SingleLiveEvent<Any?>()
    val userUsage: LiveData<Any?>
        get() = _userUsage
    private val _ipResponse = MutableLiveData<Any>()
    val ipResponse: LiveData<Any>
        get() = _ipResponse
    private val _connectionStatus = MutableLiveData<ConnectionStatus>()
    val connectionStatus: LiveData<ConnectionStatus>
        get() = _connectionStatus
    private val _speed = MutableLiveData<Any>()
    val speed: LiveData<Any>
        get() = _speed
    private val _checkPing = SingleLiveEvent<Any>()
    val checkPing: LiveData<Any>
        get() = _checkPing
    private val _errorServer = SingleLiveEvent<Throwable?>()

    private val getPlanSuccess = MutableLiveData<Any?>()

    private val getPlan = MutableLiveData<Any?>()
    private val _appConfig = MutableLiveData<GetConfigRes?>()
    val appConfig: LiveData<GetConfigRes?>
        get() = _appConfig
    private val _appConfigFailure = MutableLiveData<Throwable?>()
    val appConfigFailure: LiveData<Throwable?>
        get() = _appConfigFailure

    private val loginRes = MutableLiveData<Any?>()

    //endregion


    //region *** Global Function Zone ***
    fun getIp(isInit: Boolean = false, isEditConfig: Boolean? = false) {
        viewModelScope.launch(
            getIpBlock1(isInit, this)
        ) {
            getIpBlock2(null, this@MainViewModel, isInit, isEditConfig)

        }
    }

    private val _configRequest = MutableLiveData<Any?>()
    private val ongoingJobs: ArrayList<Any> = arrayListOf()

    fun addServers(servers: List<V2ray>?) {
        val serversList = arrayListOf<V2ray>()
        if (servers != null) {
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
        if (preferencesManager.config?.sort_isp == true) {
            _getServers.value = serversList.filter {
                it.status == true
            }.sortedByDescending { it.ping }
        } else {
            _getServers.value = serversList.filter {
                it.status == true
            }
        }

        val selectedServer =
            preferencesManager.currentConfig?.let { currentConfig ->
                _getServers.value?.firstOrNull { it.jkdfidiodooo == currentConfig.jkdfidiodooo }
            } ?: _getServers.value?.firstOrNull()

        selectedServer?.let { currentConfig ->
            selectedServer(currentConfig, false)
        } ?: _getServers.value?.firstOrNull()?.let { currentConfig ->
            selectedServer(currentConfig, false)
        }
        _selectedServer.value = _selectedServer.value?.copy(status = false)
        val listOfServers = arrayListOf<V2ray>().also {
            it.addAll((_getServers.value?.toMutableList()?.shuffled() ?: mutableListOf()))
        }
    }


    private fun callApis() {
        autoRefreshJob?.cancel()
        autoRefreshJob = null

        getIp()
        getAppConfig(true)
    }

    fun getAppConfig(afterLogin: Boolean) {
        if (preferencesManager.kahAs != true)
            return
        val getAppConfigCall = viewModelScope.launch(getServerBlock1(this)) {
            getAppConfigBlock2(null, this@MainViewModel, afterLogin)
        }
        coroutineJobs.add(getAppConfigCall)
    }

    // While disconnected, the error is published only on the third failed attempt
    private fun handleConfigFailure(e: Throwable) {
        if (connectionStatus.value is ConnectionStatus.Disconnected) {
            if (tryCall == 2) {
                _errorServer.value = e
                _appConfigFailure.value = e
            }
            tryCall++
        }
    }

    fun initApis(isEditConfig: Boolean) {
        viewModelScope.launch {

            readFromLocal(this@MainViewModel)
        }

        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            viewModelScope.launch(
                AzulProvider.addFCMTokenBlock1(token)
            ) {
                addFCMTokenBlock2(token, this@MainViewModel)
            }
        }
            .addOnFailureListener { }
            .addOnCanceledListener { }
            .addOnCompleteListener { }
        val getUserUsageCall = viewModelScope.launch(pingServiceLoginBlock1()) {
            getUserUsageBlock2(null, this@MainViewModel)
        }
        coroutineJobs.add(getUserUsageCall)
        viewModelScope.launch(getIpBlock1(true, this)) {
            getIpBlock2(null, this@MainViewModel, true, isEditConfig)
        }
        viewModelScope.launch {
            initApisBlock(this@MainViewModel)
        }
    }
    //endregion


    //region *** Models ***
    sealed class ConnectionStatus {
        data class Connected(val type: String) : ConnectionStatus()
        data class Connecting(val type: String) : ConnectionStatus()
        data class Disconnected(val type: String) : ConnectionStatus()
        data class FullConnected(val type: String) : ConnectionStatus()
    }
    //endregion

    fun selectedServer(v2ray: V2ray, disconnect: Boolean?) {
        _getServers.value = _getServers.value?.map {
            it.copy(selected = it.name == v2ray.name)
        }
        _selectedServer.value = v2ray
        preferencesManager.write("CURRENT_CONFIG", v2ray)
        if (disconnect == true) {
            return
        }
        if (v2ray.type == "v2ray") {
            v2ray.let {
                viewModelScope.launch {
                    addV2rayBlock(it, this@MainViewModel)
                }
            }
        }
        if (v2ray.type == "ssh") {
            v2ray.let {
                viewModelScope.launch {
                    addSshBlock(it, this@MainViewModel)
                }
            }
        }
    }

    fun setConnectionStatus(connectionState: ConnectionStatus) {
        _connectionStatus.postValue(connectionState)
    }


}
