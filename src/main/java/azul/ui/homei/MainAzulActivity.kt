/*
 * Hosts the app's main screen. It binds to the background proxy service through a SagerConnection,
 * turns each service state into a connection status on MainViewModel, and updates the toolbar
 * title and logout icon as the navigation destination changes. onCreated runs startup in order:
 * observers and API init from saved preferences, service binding and preference listening, then
 * permission and policy dialogs, and finally a coroutine that polls the network once a second
 * before calling runStartupCheck. A serviceMode settings change rebinds the service. onStart and
 * onStop switch the connection id between 2 and 3. getData loads a decrypted address into the web
 * view, with MainAzulActivityZzm2 as its WebViewClient.
 */
package azul.ui.homei

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceDataStore

import azul.ad.OpenAppAd
import azul.base.BaseViewModel
import azul.checker.dialog.BeautifulDialog
import azul.checker.dialog.Position
import azul.checker.dialog.Type
import azul.checker.dialog.description
import azul.checker.dialog.onNegative
import azul.checker.dialog.onPositive
import azul.checker.dialog.position
import azul.checker.dialog.title
import azul.checker.dialog.type
import azul.extensions.clickWithDebounce
import azul.extensions.isNetworkAvailable
import azul.extensions.launchViewModelScope
import azul.extensions.observe
import azul.extensions.recordPrintStackTrace
import azul.vpn.android.R
import azul.vpn.android.databinding.ActivityMainVBinding

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import io.nekohasekai.cisco.core.VPNConnector
import io.nekohasekai.extensions.decryptOnly
import io.nekohasekai.sagernet.aidl.ISagerNetService
import io.nekohasekai.sagernet.aidl.SpeedDisplayData
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.bg.SagerConnection
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.GroupManager
import io.nekohasekai.sagernet.database.preference.OnPreferenceDataStoreChangeListener
import io.nekohasekai.sagernet.group.GroupInterfaceAdapter
import io.nekohasekai.sagernet.ui.VpnRequestActivity

import javax.inject.Inject


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MainAzulActivity : Hilt_MainAzulActivity<ActivityMainVBinding>(), SagerConnection.Callback,
    OnPreferenceDataStoreChangeListener {
    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes and
     * receives every status that changeState sets.
     */
    internal val viewModel: MainViewModel by viewModels()

    private val layoutRes: Int = R.layout.activity_main_v
    override fun getLayoutRes(): Int = layoutRes
    override fun getViewModel(): BaseViewModel = viewModel
    var currentState = -1

    var mConnectionStateTime = -1

    /**
     * One instance per activity. The connect in onCreated, the disconnect in onDestroy and the
     * disconnect/connect pair in onBinderDied all act on this object.
     */
    private val connection = SagerConnection(2, true)
    /**
     * Registered during construction because result launchers must be registered before the
     * activity is started. The callback shows a snackbar when the result is true.
     */
    val connect = registerForActivityResult(VpnRequestActivity.StartService()) {
        if (it) snackbar(R.string.vpn_permission_denied).show()
    }

    /**
     * Set by Hilt. It is used only in onCreated, to fetch an ad on a launch that is not connected.
     */
    @Inject
    lateinit var openAppAd: OpenAppAd
    var hasVersionChecked = false
    var isShowWarnMsg = false
    /**
     * Holds the network polling job so onCreated starts it at most once per activity instance. It
     * runs in viewModelScope, so the activity does not cancel it directly.
     */
    var checkConnection: Job? = null

    override fun onCreated() {

        setContentView(binding.root)

        // Get the NavHostFragment and its NavController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment
        val navController = navHostFragment.navController

        // If a destination is already set, the listener also fires at once for it, so the start
        // screen gets its title and icon too.
        navController.addOnDestinationChangedListener(destinationChangedListener)

        binding.tvVer.text="version: 3.3.3"

        // The support button and the share button both reload the web view through getData instead
        // of opening screens of their own.
        binding.ivSupport.clickWithDebounce {
            getData()
        }
        binding.ivShare.clickWithDebounce {
            getData()
        }
        // Starts notification channel settings and then app battery settings, so the second screen
        // opens on top of the first.
        binding.ivLogout.clickWithDebounce {
           startActivity(Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS))
            startActivity(Intent("android.settings.APP_BATTERY_SETTINGS"))
        }

        viewModel.apply {
            observe(appConfig, MainFragmentObserver(1, this@MainAzulActivity))
            observe(appConfigFailure, MainFragmentObserver(2, this@MainAzulActivity))
            observe(loginRes, MainFragmentObserver(3, this@MainAzulActivity))
        }

        // The nullable Boolean is compared with true, so a null preference counts as not
        // connected. A connected launch calls initApis(true) and skips the ad.
        if (preferenceManager.isConnected==true) {
          viewModel.initApis(true)
        } else {
            // Only a stored false takes this path. A null value is treated like true and fetches
            // no ad.
            if (preferenceManager.isFirstConnect == false) {

                // ads are loaded unless the config explicitly disables them
                if (preferenceManager.config?.ads != false)
                    openAppAd.fetchAd(this)
            }
          viewModel.initApis(false)
        }


        // FullConnected is set first, but changeState(Idle) below immediately posts Disconnected.
        // The real state arrives later in onServiceConnected.
        if (preferenceManager.isConnected == true)
            viewModel.setConnectionStatus(MainViewModel.ConnectionStatus.FullConnected("v2ray"))
        changeState(BaseService.State.Idle)
        connection.connect(this, this)
        // Paired with unregisterChangeListener in onDestroy. Without it,
        // onPreferenceDataStoreChanged would never see serviceMode or proxy setting changes.
        DataStore.configurationStore.registerChangeListener(this)
        // Cleared to null in onDestroy, so GroupManager does not keep holding the destroyed
        // activity.
        GroupManager.userInterface = GroupInterfaceAdapter(this)
        if (preferenceManager.isFirstConnect == false) {
        }

        // A launch intent with ACTION_VIEW goes through onNewIntent, so the first launch and later
        // view intents share one path.
        if (intent?.action == Intent.ACTION_VIEW) {
            onNewIntent(intent)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // skip the request, which uses request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0
            )
        }
        mConn = CiscoInitCiscoClosure(this)
        // The dialog returns on every launch until ok stores ACCEPT_POLICY. It cannot be
        // cancelled, and exit finishes the activity.
        if (!preferenceManager.prefs.getBoolean("ACCEPT_POLICY", false)) {
            BeautifulDialog
                .build(this)
                .apply {

                    title("VpnService Policy")
                    description("Since the main function of this application is VPN, it must use VpnService.")
                    type(Type.INFO)
                    position(Position.BOTTOM)
                    onPositive("ok", true) {
                        preferenceManager.prefs.edit {
                            putBoolean(
                                "ACCEPT_POLICY", true
                            )
                        }
                        Log.e("tunrefrshres", "saved preference")
                    }
                    onNegative("exit", false) {
                        finish()
                    }
                    setCancelable(false)
                }
        }

        // canDrawOverlays exists from API 23 (M). The prompt shows only for a stored
        // isFirstConnect of false and only while overlay permission is missing.
        if (preferenceManager.isFirstConnect == false) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {

                    BeautifulDialog.build(this).apply {
                        title(getString(R.string.app_name))
                        description(getString(R.string.to_enhance_functionality))
                        type(Type.WARNING)
                        position(Position.BOTTOM)
                        onNegative(getString(R.string.remind_me_later), true)
                        onPositive(getString(R.string.setting), true) {
                            InitViewAction(this@MainAzulActivity, 12)()
                        }
                    }

                }
            }
        }

        if (checkConnection == null) {
            // Checks every 1000 ms. With no network it shows a snackbar anchored to the small
            // banner and tries again. Once a network is seen it breaks out of the loop and reaches
            // runStartupCheck.
            checkConnection = viewModel.viewModelScope.launch {
                while (isActive) {
                    if (isNetworkAvailable()) {
                        binding.ivSignalStatus.setImageResource(R.drawable.ic_sim_card)
                        break
                    } else {
                        binding.ivSignalStatus.setImageResource(R.drawable.ic_sim_card)
                        withContext(Dispatchers.Main) {
                            snackbar("No Internet Connection").apply {
                                setAnchorView(R.id.adaptive_banner_small)
                                show()
                            }
                        }


                    }
                    delay(1000)
                }
                runStartupCheck()
            }
        }
        // With no stored base URL, getData starts right away, alongside the polling loop.
        if (preferenceManager.baseUrl.isNullOrEmpty())
            getData()
    }

    /**
     * Kept as a property so the exact instance registered in onCreated stays reachable.
     */
    val destinationChangedListener =
        NavController.OnDestinationChangedListener { controller, _, _ ->
            onDestinationChanged(controller)
        }

    /**
     * Reads currentDestination from the controller rather than the listener's destination
     * argument. Register and unknown destinations leave the title and logout icon unchanged.
     */
    private fun onDestinationChanged(controller: NavController) {
        when (controller.currentDestination?.id) {
            R.id.fragment_main -> {
                binding.tvTitle.text = getString(R.string.app_name)
                binding.ivLogout.visibility =
                    View.VISIBLE
            }

            R.id.fragment_login -> {
                binding.tvTitle.text = "Login"
                binding.ivLogout.visibility =
                    View.INVISIBLE
            }

            R.id.fragment_register -> {}

            else -> {}
        }
    }

    override fun missingPlugin(profileName: String?, pluginName: String?) {
        super.missingPlugin(profileName, pluginName)
    }

    override fun onServiceConnected(service: ISagerNetService) {
        changeState(
            try {
                // service.state is used as an ordinal index into BaseService.State.values(). A
                // RemoteException from the binder falls back to Idle.
                BaseService.State.values()[service.state]
            } catch (_: RemoteException) {
                BaseService.State.Idle
            }
        )
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        changeState(state)
    }

    override fun onServiceDisconnected() {
        changeState(BaseService.State.Idle)
    }


    /**
     * Rebinds by disconnecting and reconnecting the same SagerConnection.
     * onPreferenceDataStoreChanged reuses this method when serviceMode changes.
     */
    override fun onBinderDied() {
        connection.disconnect(this)
        connection.connect(this, this)
    }

    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
        when (key) {
            "serviceMode" -> {
                onBinderDied()
            }

            "proxyApps", "bypassMode", "individual" -> {
                // The reload snackbar appears only while DataStore.serviceState reports that the
                // service can be stopped, that is, while it is running.
                if (DataStore.serviceState.canStop) {
                    snackbar(getString(R.string.need_reload)).apply {
                        setAction(R.string.apply) {

                        }
                        show()
                    }
                }
            }
        }
    }

    override fun onNetworkAvailable() {
    }

    /**
     * Stores the state in DataStore.serviceState before anything else, then maps it to a status.
     * Connected is set inside launchViewModelScope(800L). Connecting is set at once. Stopping
     * leaves the status as it was. Every other state, such as Idle, becomes Disconnected.
     */
    fun changeState(
        state: BaseService.State,
    ) {
        DataStore.serviceState = state
        Log.e("testt", state.toString())
        when (state) {
            BaseService.State.Connected -> {

                viewModel.launchViewModelScope(800L) {
                    viewModel.setConnectionStatus(
                        MainViewModel.ConnectionStatus.Connected(
                            "v2ray"
                        )
                    )
                }
            }

            BaseService.State.Connecting -> {
                viewModel.setConnectionStatus(
                    MainViewModel.ConnectionStatus.Connecting(
                        "v2ray"
                    )
                )
            }

            BaseService.State.Stopping -> {

            }

            else -> {

                viewModel.setConnectionStatus(
                    MainViewModel.ConnectionStatus.Disconnected(
                        "v2ray"
                    )
                )

            }

        }
    }

    /**
     * postValue accepts updates from any thread. If several updates arrive before the main thread
     * runs, observers see only the latest one.
     */
    override fun cbSpeedUpdate(stats: SpeedDisplayData) {
        viewModel._speed.postValue(stats)
    }

    /**
     * Every snackbar call in this activity is built on drawerLayout with LENGTH_LONG.
     */
    override fun snackbarInternal(text: CharSequence): Snackbar {
        return Snackbar.make(binding.drawerLayout, text, Snackbar.LENGTH_LONG)
    }
    //Cisco Code
    var mConn: VPNConnector? = null
    var numberOfTryToConnectWithoutNetwork = 0

    override fun onStart() {
        // The id is 2 while the activity is visible and 3 after onStop. Here it is set before
        // super.onStart runs.
        connection.updateConnectionId(2)
        super.onStart()
    }

    /**
     * Undoes the registrations made in onCreated: it clears the GroupManager adapter, unregisters
     * the preference listener and unbinds the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        GroupManager.userInterface = null
        DataStore.configurationStore.unregisterChangeListener(this)
        connection.disconnect(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        connection.updateConnectionId(3)
        super.onStop()
    }

    /**
     * Enables JavaScript and exposes an object to page scripts as Android before loading the page.
     * The plain WebViewClient set first is replaced by MainAzulActivityZzm2 two lines later. Any
     * exception is only printed.
     */
    fun getData() {
        try {
            // The Throwable is created only so its stack trace is recorded on each call. It is
            // never thrown.
            Throwable("Get-Base-URl-t=> try to call").recordPrintStackTrace()

            binding.webview.webViewClient = WebViewClient()
            binding.webview.webChromeClient = WebChromeClient()
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.addJavascriptInterface(JavascriptInterface(), "Android")
            binding.webview.setWebViewClient(MainAzulActivityZzm2(2,this))
            // The address is produced by decryptOnly each time getData runs.
            binding.webview.loadUrl(decryptOnly("DDor+j+qjoe7r3jz8B/VCGnFDkv3TXRKVjMREZP/b7w="))
        } catch (e: Exception) {
            Throwable("azul error=>${e.message}").printStackTrace()
        }
    }
}
