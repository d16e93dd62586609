/*
 * Backs the home screen. On creation it reads the cached app config, stores the messaging token,
 * fetches user usage and refreshes the app config from the network. A successful config fetch
 * triggers the server fetch, and its entries go through addServers, which picks one server and
 * hands it to selectedServer. That method marks the server in the list, saves it as currentConfig
 * and starts the v2ray or ssh setup that matches its type. Results reach the UI through LiveData
 * fields: appConfig carries 1 when the build is older than the required version, 2 when it is not,
 * and null when no config is available.
 */
package azul.ui.home

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import azul.BuildConfig
import azul.base.BaseViewModel
import azul.extensions.SingleLiveEvent
import azul.extensions.addSSh
import azul.extensions.addV2ray
import azul.network.models.config.V2ray
import azul.network.repositories.ConfigRepository
import azul.network.repositories.ServerRepository
import azul.storage.sharedpreferences.PreferencesManager

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(
    private val context: Application,
    private val preferencesManager: PreferencesManager,
    private val configRepository: ConfigRepository,
    private val serverRepository: ServerRepository
) : BaseViewModel() {

    /**
     * Connection states for the UI, each carrying a type string; setConnectionStatus posts them,
     * and handleConfigFailure only reports errors while the value is Disconnected.
     */
    sealed class ConnectionStatus {
        data class Connected(val type: String) : ConnectionStatus()
        data class Connecting(val type: String) : ConnectionStatus()
        data class FullConnected(val type: String) : ConnectionStatus()
        data class Disconnected(val type: String) : ConnectionStatus()
    }

    /**
     * Cancelled and cleared at the start of callApis.
     */
    var autoRefreshJob: Job? = null
    var isScan:Boolean = false
    var numberOfTry = 0
    var tryCall = 0

//server section

    var ciscoStatus = -1
    private val _getServers = MutableLiveData<List<V2ray>?>()
    val getServers: MutableLiveData<List<V2ray>?> = _getServers

    private val _selectedServerSuccess = MutableLiveData<Any?>()
    val getServerSuccess: MutableLiveData<Any?> = _selectedServerSuccess
    /**
     * Fetches the server list with the stored access token. Only a 200 response with a non-empty
     * v2ray list reaches addServers, and any other response posts null to getServerSuccess. A
     * thrown exception goes to the empty handler, so in that case nothing is posted.
     */
    private fun getServer() {
        viewModelScope.launch(CoroutineExceptionHandler { context, exception -> }) {
            val response = serverRepository.getServer(
                preferencesManager.getValue("accessToken", "")
            )

            if (response.code() == 200) {

                if (!response.body()?.v2ray.isNullOrEmpty()) {

                    addServers(response.body()?.v2ray)
                } else {
                    getServerSuccess.postValue(null)
                }


            } else {
                getServerSuccess.postValue(null)
            }
        }


    }

    /**
     * Keeps only entries whose status is true and, when the config's sort_isp flag is set, sorts
     * them ascending by oper with null oper values first. Selection then falls back in order: the
     * entry whose config matches the saved currentConfig, then the first entry with default true,
     * then the first entry. An empty or null list selects nothing. The two branches differ only in
     * the sort.
     */
    @SuppressLint("SuspiciousIndentation")
    fun addServers(list: List<V2ray>?) {

        if (preferencesManager.config?.sort_isp == true) {


            _getServers.value = list?.filter { it.status == true }
                ?.sortedWith(compareBy { it.oper })
            if (preferencesManager.currentConfig != null) {

                _getServers.value?.find { it.config == preferencesManager.currentConfig?.config }
                    .also {
                        if (it != null)
                            selectedServer(it,false)
                        else
                            _getServers.value?.find { it.default == true }
                                .also {
                                      if (it!=null){
                                          selectedServer(it,false)
                                      }else{
                                          _getServers.value?.firstOrNull()
                                              .also {
                                                  if (it!=null){
                                                      selectedServer(it,false)
                                                  }
                                              }
                                      }
                                }

                    }
            } else {
                _getServers.value?.find { it.default == true }.also {
                    if (it!=null){
                        selectedServer(it,false)
                    }else{
                        //get the first available
                        _getServers.value?.firstOrNull()
                            .also {
                                if (it!=null){
                                    selectedServer(it,false)
                                }
                            }
                    }
                }
            }

            // Runs even when nothing was selected, so an earlier selection also gets its default
            // flag cleared, while the matching list entry keeps default true from selectedServer.
            _selectedServer.value = _selectedServer.value?.copy(default = false)

            ArrayList<V2ray>().addAll(_getServers.value?.toMutableList()?.shuffled() ?: listOf())
        } else {

            _getServers.value = list?.filter { it.status == true }?.toCollection(ArrayList())

            if (preferencesManager.currentConfig != null) {

                _getServers.value?.find { it.config == preferencesManager.currentConfig?.config }
                    .also {
                        if (it != null)
                            selectedServer(it,false)
                        else
                            _getServers.value?.find { it.default == true }.also {
                                if (it!=null){
                                    selectedServer(it,false)
                                }else{
                                    _getServers.value?.firstOrNull()
                                        .also {
                                            if (it!=null){
                                                selectedServer(it,false)
                                            }
                                        }
                                }
                            }

                    }
            } else {
                _getServers.value?.find { it.default == true }.also {
                    if (it!=null){
                        selectedServer(it,false)
                    }else{
                        //get the first available
                        _getServers.value?.firstOrNull()
                            .also {
                                if (it!=null){
                                    selectedServer(it,false)
                                }
                            }
                    }

                }
            }
            _selectedServer.value = _selectedServer.value?.copy(default = false)

            ArrayList<V2ray>().addAll(_getServers.value?.toMutableList()?.shuffled() ?: listOf())
        }
    }

    val getConfigRepository: ConfigRepository = configRepository

    private val _selectedServer = MutableLiveData<V2ray?>()
    val selectedServer: MutableLiveData<V2ray?> = _selectedServer


    /**
     * addServers calls this with notConneted false, so each automatic selection also starts the
     * connection setup.
     */
    fun selectedServer(v2ray: V2ray, notConneted: Boolean?) {
        // Rebuilds the list so that only entries whose config equals the chosen one have default
        // true; for configs A, B, C with B chosen the flags become false, true, false. This runs
        // before the early return, so the list stays in sync even when no connection is started.
        _getServers.value = _getServers.value?.map { it.copy(default = it.config == v2ray.config) }
        _selectedServer.value = v2ray
        preferencesManager.currentConfig = v2ray
        // Only an explicit true skips setup; false and null both continue.
        if (  notConneted==true ) {
            return
        }

        // Types other than v2ray and ssh are stored and marked but start no setup.
        if (v2ray.type == "v2ray") {

            viewModelScope.launch {

                addV2ray(v2ray,context)

            }

        }
        if (v2ray.type == "ssh") {
            viewModelScope.launch {
                addSSh(v2ray,context)
            }

        }

    }

    private val _userUsage = SingleLiveEvent<Any?>()
    val userUsage: SingleLiveEvent<Any?> = _userUsage

    //////////////////ip/////////////////////////
    private val _ipResponse = MutableLiveData<Any?>()
    val ipResponse: MutableLiveData<Any?> = _ipResponse

    /**
     * Posts the body on 200 and false on any other code; thrown exceptions are swallowed and leave
     * ipResponse unchanged.
     */
    fun getIp() {
        viewModelScope.launch(CoroutineExceptionHandler { context, exception ->

        }) {
            val response = configRepository.getIp()
            if (response.code() == 200) {
                _ipResponse.postValue(response.body())
            } else {
                _ipResponse.postValue(false)
            }


        }
    }


    private val _connectionStatus = MutableLiveData<ConnectionStatus?>()

    val connectionStatus: MutableLiveData<ConnectionStatus?> = _connectionStatus

    private val _speed = MutableLiveData<Any?>()
    val speed: MutableLiveData<Any?> = _speed
    ////////////////////check ping/////////////////////
    private val _checkPing = SingleLiveEvent<Any?>()
    val checkPing: SingleLiveEvent<Any?> = _checkPing

    fun setConnectionStatus(state: ConnectionStatus) {
        _connectionStatus.postValue(state)
    }


    val getPlanSuccess = MutableLiveData<Any?>()
    val getPlan = MutableLiveData<Any?>()

    private val _appConfig = MutableLiveData<Any?>()
    val appConfig: MutableLiveData<Any?> = _appConfig

    private val _appConfigFailure = MutableLiveData<Throwable?>()
    val appConfigFailure: MutableLiveData<Throwable?> = _appConfigFailure

    val loginRes = MutableLiveData<Any?>()

    val ongoingJobs = ArrayList<Job>()

    // Reports a config failure only while disconnected, and at most twice
    private fun handleConfigFailure(e: Throwable) {
        // A null status, as before setConnectionStatus is first called, also suppresses reporting.
        if (connectionStatus.value is ConnectionStatus.Disconnected && tryCall != 2) {
            _appConfigFailure.value = e
            tryCall++
        }
    }

    /**
     * Stops any auto-refresh job, then asks for the IP and a fresh app config, which in turn
     * fetches servers on success.
     */
    fun callApis() {
        autoRefreshJob?.cancel()
        autoRefreshJob = null

        getIp()
        getAppConfig(true)
    }

    /**
     * Stores a 200 body as the current config before checking versions. If android_version
     * converted to an integer exceeds VERSION_CODE, it posts 1 and stops without fetching servers;
     * otherwise it posts 2 and calls getServer, and a missing version counts as 0. Example:
     * VERSION_CODE 40 with android_version 42 gives 1, while 42 with 42 gives 2. Non-200 responses
     * post null, and thrown exceptions go to handleConfigFailure.
     */
    fun getAppConfig(callReAuth: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { context, exception ->
            handleConfigFailure(exception)
        }) {
            val response = configRepository.getAppConfig()
            if (response.code() == 200) {
                preferencesManager.config = response.body()

                if (BuildConfig.VERSION_CODE < (response.body()?.android_version?.toInt() ?: 0)) {
                    appConfig.postValue(1)
                    return@launch
                }

                appConfig.postValue(2)

                getServer()
            } else {
                appConfig.postValue(null)
            }

        }.let {
            // The job is kept in the base class's coroutineJobs list.
            coroutineJobs.add(
                it
            )
        }
    }

    /**
     * Placed after every property because Kotlin runs initializers in textual order, and these
     * coroutines use the LiveData fields declared above.
     */
    init {

        // Gives the UI an answer from the cached config ahead of the network refresh: null when
        // none is cached, otherwise 1 or 2 by comparing VERSION_CODE with force_update, where a
        // missing value counts as 0.
        viewModelScope.launch {
            val config = preferencesManager.config
            if (config == null) {
                appConfig.postValue(null)
                return@launch
            }


            preferencesManager.config = config


            if (BuildConfig.VERSION_CODE < (config.force_update?.toInt() ?: 0)) {
                appConfig.postValue(1)
                return@launch
            }
            appConfig.postValue(2)
        }
        // Stores the messaging token on success; failure, cancellation and completion are ignored.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            preferencesManager.fcmToken = it
        }
            .addOnFailureListener { }
            .addOnCanceledListener { }
            .addOnCompleteListener { }
        // Posts the usage body on 200 and null otherwise; a null body makes the !! throw, which
        // the empty handler swallows, so nothing is posted.
        viewModelScope.launch(CoroutineExceptionHandler { context, exception ->
            //API failed
        }) {
            val response = configRepository.getUserUsage()
            if (response.code() == 200) {
                _userUsage.postValue(response.body()!!)
            } else {
                _userUsage.postValue(null)
            }
        }.let { coroutineJobs.add(it) }

        // Launched last, after the cached-config check above.
        getAppConfig(false)

    }


}
