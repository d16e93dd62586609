/*
 * Drives the main connect screen: a bottom sheet listing servers from MainViewModel, a start/stop
 * button, and a scan that walks an ordered server list and starts each entry until one reports up.
 * toggleConnect builds that list and calls startTestServer. startTestServer launches a walking job
 * and a once-a-second poller. When the poller sees the connection up, it calls ping. A failed
 * ping, or a cisco server not yet at status 5, calls nextCheck, which tears everything down
 * through disconnectAll, advances index and walks on from there. The fields index, servers,
 * selectedServer and the Job references are shared by these methods and by coroutines on
 * viewModelScope. The connectionStatus LiveData routes to onConnected and onDisconnected, which
 * repaint the button, and onPause schedules a DisconnectWorker through WorkManager.
 */
package azul.ui.home

import android.graphics.PorterDuff
import android.util.Log
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import azul.AzulApplication
import azul.ad.AdmobRewarded
import azul.azul.DisconnectWorker
import azul.azul.extensions.decrypt
import azul.base.BaseFragment
import azul.base.BaseViewModel
import azul.extensions.EventCategory
import azul.extensions.clickWithDebounce
import azul.extensions.gone
import azul.extensions.launchViewModelScope
import azul.extensions.logEvent
import azul.extensions.observe
import azul.extensions.pingServer
import azul.extensions.recordPrintStackTrace
import azul.extensions.visible
import azul.network.models.config.CiscoModel
import azul.network.models.config.V2ray
import azul.ui.dialog.ServerAdapter
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentMainBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import io.nekohasekai.sagernet.Key
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.database.DataStore

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * Recomputed on every tap of shadowView from the button label. True ("Start") makes
     * toggleConnect run a full scan when not connected; false makes it start the selected server
     * directly.
     */
    private var doScan = true

    @Inject
    lateinit var admobRewarded: AdmobRewarded

    private lateinit var serverAdapter: ServerAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private val mViewModel by viewModels<MainViewModel>()

    /**
     * Created by ping as a loop that waits for the ping result, and only while this is null. It is
     * cancelled and cleared by ping, disconnectAll, nextCheck's wrap-around and the profile
     * download button.
     */
    private var checkPingJob: Job? = null
    /**
     * Poller launched by nextCheck for each server it starts. It cancels itself once the readiness
     * test passes and then calls onConnected. startTestServer's poller also cancels it when it
     * begins.
     */
    private var checkConnectionJob: Job? = null
    /**
     * Poller from startTestServer that waits for readiness and then calls ping. startTestServer
     * launches a new one only while this is null, so ping and nextCheck cancel and null it to
     * allow a fresh poll.
     */
    private var checkConnectJob: Job? = null
    /**
     * The server-walking job of startTestServer, cancelled by ping, nextCheck and disconnectAll.
     */
    private var job: Job? = null
    private var numberOfTryToConnectWithoutNetwork = 0

    /**
     * Used only when the config's firstSelected flag is true. The scan then pins the first listed
     * server, and on success this stores the server that connected so the next scan sorts it to
     * the front.
     */
    private var selectedServer: V2ray? = null
    /**
     * Ordered candidates for the scan. toggleConnect rebuilds it; nextCheck clears it when it
     * wraps past the end.
     */
    private var servers: ArrayList<V2ray> = arrayListOf()
    /**
     * Position in servers where a walk starts. toggleConnect and nextCheck's wrap-around reset it
     * to 0, and each nextCheck call during a scan adds one.
     */
    private var index: Int = 0
    private var initCisco: Boolean = false
    private var initV2ray: Boolean = false
    private var ciscoConnect: Boolean = false
    private var v2rayConnect: Boolean = false

    override fun getViewModel(): BaseViewModel = mViewModel
    override fun getLayoutRes(): Int = R.layout.fragment_main
    private var showAd = false

    private var showSnackUpdate = false
    /**
     * Wires back handling, the bottom sheet, the list and the buttons, restores a saved connected
     * state, and subscribes to the view model last. By then serverAdapter and bottomSheetBehavior,
     * which the observers use, are assigned.
     */
    override fun onCreated() {
        // Checks run in order and each one returns, so a press does one thing: nothing during a
        // scan, close the activity's info layout if shown, collapse an expanded sheet, otherwise
        // finish the activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (mViewModel.isScan) {
                return@addCallback
            }

            if ((activity as MainAzulActivity).showInfo) {
                (activity as MainAzulActivity).onLayoutChanged()
                return@addCallback
            }

            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return@addCallback
            }

            activity?.finish()
        }

        // Must be assigned before the back callback or the header click can run, since both read
        // its state.
        bottomSheetBehavior = BottomSheetBehavior.from(
            binding.bottomSheetCountry.rootBottomSheet
        )

        // A show_servers value of true or null shows the sheet; only an explicit false hides it.
        // connectType is hidden in all three cases.
        if (preferencesManager?.getConfig()?.show_servers == true) {
            binding.bottomSheetCountry.rootBottomSheet.visible()
            binding.connectType.gone()
        } else if (preferencesManager?.getConfig()?.show_servers == false) {
            binding.bottomSheetCountry.rootBottomSheet.gone()
            binding.connectType.gone()
        } else {
            binding.bottomSheetCountry.rootBottomSheet.visible()
            binding.connectType.gone()
        }
        // Set before the listener below is attached, so this initial check writes nothing to
        // DataStore.
        binding.cbConnectType.isChecked = true

        // Checked means TCP only. The listener sets acceptUDP to the inverse of isChecked and
        // stores the same value under ACCEPT_UDP: checked gives false, unchecked gives true.
        binding.cbConnectType.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvTcp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                binding.tvUdp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.app_color2
                    )
                )
                DataStore.acceptUDP = false
            } else {
                binding.tvTcp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.app_color2
                    )
                )
                binding.tvUdp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                DataStore.acceptUDP = true
            }
            DataStore.configurationStore.putBoolean(Key.ACCEPT_UDP, !isChecked)
        }

        // Cancels the pending ping jobs in the fragment and the view model and clears the list
        // before requesting servers. The request is SELECT_BEST_SERVER on a first connect and
        // DOWNLOAD otherwise. Setting isScan true makes the back button and onDisconnected do
        // nothing until ping or onConnected clears it.
        binding.profileDownloader.setOnClickListener {
            checkPingJob?.cancel()
            checkPingJob = null
            mViewModel.checkPingJobList.forEach {
                it.cancel()
            }
            mViewModel.checkPingJobList.clear()
            mViewModel.setServers(arrayListOf())
            when (preferencesManager!!.isFirstConnect()) {
                true -> {
                    mViewModel.getServer(SELECT_BEST_SERVER)
                }

                false -> {
                    mViewModel.getServer(DOWNLOAD)
                }
            }
            mViewModel.isScan = true

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // Collapses the sheet and skips ahead. Outside a scan, nextCheck only disconnects.
        binding.bottomSheetCountry.btnUpdate.clickWithDebounce {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            nextCheck()
        }
        // Any state other than collapsed, half expanded included, collapses on a tap.
        binding.bottomSheetCountry.clHeader.clickWithDebounce {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        binding.layoutRipplepulse.startRippleAnimation()
        // The label is read when the tap is handled. launchWhenResumed holds toggleConnect back
        // until the fragment is resumed.
        binding.shadowView.clickWithDebounce(2000) {
            lifecycleScope.launchWhenResumed {
                doScan = binding.tvConnectStatus.text == "Start"
                toggleConnect()
            }
        }

        // An empty listener makes the view consume taps without acting on them.
        binding.llSpeed.setOnClickListener { }

        // Only the collapsed and expanded states swap the arrow icon; other states keep the
        // current one.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.bottomSheetCountry.tvUpArrow.setImageResource(R.drawable.ic_vector_arrow_up)
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.bottomSheetCountry.tvUpArrow.setImageResource(R.drawable.ic_vector_arrow_down)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        serverAdapter = ServerAdapter()
        binding.bottomSheetCountry.rvServers.adapter = serverAdapter
        // Seeds the adapter with the current value; later lists arrive through the getServers
        // observer below.
        serverAdapter.submitList(mViewModel.getServers.value)

        serverAdapter.clickListener = { server, event ->
            when (event) {
                ITEM_CLICK -> {
                    // All item clicks are ignored while the status is Connecting.
                    if (mViewModel.connectionStatus.value !is MainViewModel.ConnectionStatus.Connecting) {
                        // A real server is selected and persisted. If a connection is up, it is
                        // torn down: through stopCisco when ciscoStatus is 5, otherwise by
                        // stopping the service when it can stop, or by handing over to the
                        // activity's connect launcher.
                        if (server.serverId != null) {
                            mViewModel.setSelectedServer(server!!)
                            preferencesManager?.setCurrentConfig(mViewModel.selectedServer.value)
                            if (mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.FullConnected
                                || mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connected
                            ) {
                                if (mViewModel.ciscoStatus == 5) {
                                    stopCisco(requireActivity() as MainAzulActivity)
                                } else {
                                    if (DataStore.serviceState.canStop) {
                                        SagerNet.stopService()
                                    } else {
                                        (activity as MainAzulActivity).connect.launch(null)
                                    }
                                }
                            }
                            binding.bottomSheetCountry.tvUpArrow.performClick()
                        } else {
                            // An item without serverId acts as a load-more row. It moves the first
                            // pending entry of serverList into the shown list and removes it; with
                            // three pending, one tap leaves two.
                            if (mViewModel.serverList.isNotEmpty()) {
                                binding.bottomSheetCountry.pbCurrentConfig.visible()
                                mViewModel.setServerLimit(mViewModel.serverList.take(1))
                                mViewModel.serverList.removeAt(0)
                            }
                        }
                    }
                }

                LOAD_MORE -> {
                    if (mViewModel.serverList.isNotEmpty()) {
                        binding.bottomSheetCountry.pbCurrentConfig.visible()
                        // Resubmits a shallow copy of the current list before the next pending
                        // entry is added.
                        serverAdapter.submitList(serverAdapter.shallowCopyCurrentList())
                        mViewModel.setServerLimit(mViewModel.serverList.take(1))
                        mViewModel.serverList.removeAt(0)
                    }
                }

                CHECK_PING -> {
                    mViewModel.checkConnection(server)
                }
            }
        }
        // The spinner stays visible until the first getServers emission hides it.
        binding.bottomSheetCountry.pbCurrentConfig.visible()
        lifecycle.addObserver(lifecycleEventObserver)
        // When preferences say a session is up, this emits FullConnected with the saved config
        // type so the observer below calls onConnected. A null type becomes the text "null".
        if (preferencesManager?.isConnected() == true) {
            preferencesManager?.setUserConnected(true)
            mViewModel.setConnectionStatus(
                MainViewModel.ConnectionStatus.FullConnected(
                    "${
                        preferencesManager?.getCurrentConfig()?.type
                    }"
                )
            )
        } else {
            preferencesManager?.setUserConnected(false)
        }
        observe(mViewModel.getServers) { list ->
            serverAdapter.submitList(list)
            binding.bottomSheetCountry.pbCurrentConfig.gone()
        }
        observe(mViewModel.userUsage) { }
        observe(mViewModel.getServerSuccess) { }
        // Connected and FullConnected both go to onConnected with their message, which it compares
        // with "cisco". Disconnected goes to onDisconnected; other states leave the screen as it
        // is.
        observe(mViewModel.connectionStatus) { status ->
            when (status) {
                is MainViewModel.ConnectionStatus.Connected -> onConnected(status.msg)
                is MainViewModel.ConnectionStatus.FullConnected -> onConnected(status.msg)
                is MainViewModel.ConnectionStatus.Disconnected -> onDisconnected()
                else -> {}
            }
        }
        observe(mViewModel.ipResponse) { binding.pbIp.gone() }
        // Every change of selection is written to preferences.
        observe(mViewModel.selectedServer) { server -> preferencesManager?.setCurrentConfig(server) }
        // These observers only subscribe; they update no view here.
        observe(mViewModel.speed) { }
        observe(mViewModel.getPlan) { }
        observe(mViewModel.appConfig) { }
        observe(mViewModel.checkPing) { }
    }

    /**
     * Called by startTestServer's poller once the connection reports ready. The result of
     * pingServer decides between nextCheck and reporting Connected. The waiting loop in
     * checkPingJob only runs until isPing is assigned.
     */
    private suspend fun ping(server: V2ray) {
        var isPing: Boolean? = null
        if (checkPingJob == null) {
            // Waits until the ping result has arrived
            checkPingJob = mViewModel.viewModelScope.launch {
                while (isPing == null) {
                    delay(1000)
                }
            }
        }
        Log.e("start", "ping")
        isPing = mViewModel.viewModelScope.pingServer(mViewModel.getConfigRepository)
        Log.e("start Ping", isPing.toString())
        if (!isPing!!) {
            Log.e("start Ping", " response false")
            nextCheck()
            return
        }
        Log.e("start Ping", " response true")
        // For cisco a successful ping is not enough: ciscoStatus must also be 5, which the
        // connectServer callback sets when it reports 0.
        if (server.type == "cisco" && mViewModel.ciscoStatus != 5) {
            nextCheck()
            return
        }
        checkPingJob?.cancel()
        checkPingJob = null
        // Clearing isScan lets later Disconnected states reach onDisconnected and makes nextCheck
        // only disconnect.
        mViewModel.isScan = false
        delay(200)
        // A cisco server is reported Connected directly. Any other type needs
        // AzulApplication.currentState to be Connected, or the scan moves on.
        if (server.type == "cisco") {
            mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connected("${server.type}"))
        } else if (AzulApplication.currentState == BaseService.State.Connected) {
            mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connected("${server.type}"))
        } else {
            nextCheck()
        }
        // Runs after any of the three branches above, stopping the walk, the poller and every task
        // the view model tracks.
        job?.cancel()
        job = null
        checkConnectJob?.cancel()
        checkConnectJob = null
        mViewModel.cancelAllTasks()
    }

    /**
     * Only acts for cisco servers; a null or other server does nothing. It reports Connecting,
     * decrypts the config and parses it into CiscoModel with Gson, then connects. A result of 0
     * sets ciscoStatus to 5, but no FullConnected is emitted here.
     */
    fun checkCisco(server: V2ray?) {
        if (server?.type == "cisco") {
            mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
            val cisco = Gson().fromJson(
                server.config?.let { requireActivity().decrypt(it) },
                CiscoModel::class.java
            )
            mViewModel.viewModelScope.launch {
                connectServer(requireContext(), cisco) {
                    if (it == 0) {
                        mViewModel.ciscoStatus = 5
                    }
                }
            }
        }
    }

    /**
     * Outside a scan this only disconnects. During a scan it resets ciscoStatus to -1, advances
     * index, disconnects, reports Connecting and walks from the new index. With four servers and
     * index 1, a call moves index to 2 and starts servers 2 and 3.
     */
    fun nextCheck() {
        if (!mViewModel.isScan) {
            disconnectAll()
            return
        }
        Log.e("start", " nextCheck")
        mViewModel.ciscoStatus = -1
        index++

        disconnectAll()
        mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
        logEvent(EventCategory.CONNECTION_NEXT_SERVER)
        job?.cancel()
        job = null
        checkConnectJob?.cancel()
        checkConnectJob = null
        mViewModel.cancelAllTasks()

        // The loop does not wait for a poller result. It starts each remaining server in turn with
        // a 500 ms pause and replaces the checkConnectionJob reference with a new poller on each
        // pass.
        val nextJob = mViewModel.viewModelScope.launch {
            for (i in index until servers.size) {
                // With firstSelected the first server is pinned once and reused on every pass;
                // otherwise the loop selects servers[i].
                if (preferencesManager?.getConfig()?.firstSelected == true) {
                    if (selectedServer == null) {
                        selectedServer = servers.firstOrNull() as V2ray
                        mViewModel.setSelectedServer(selectedServer!!)
                    }
                } else {
                    mViewModel.setSelectedServer(servers[i])
                }
                // If the server's country matches getNotAcceptableCountry and the user's country
                // matches getChinaCode, a dialog is shown and the walk ends. Its OK button runs
                // toggleConnect.
                if (mViewModel.selectedServer.value?.country == mViewModel.getNotAcceptableCountry()) {
                    if (preferencesManager!!.getUserCountry() == mViewModel.getChinaCode()) {
                        val dialog = Result.build(requireActivity())
                        dialog.title(getString(R.string.not_connect), R.color.black)
                        dialog.description(getString(R.string.not_connect_msg), R.color.black)
                        dialog.type(3)
                        dialog.position()
                        dialog.onPositive(getString(R.string.ok_got_it)) {
                            toggleConnect()
                        }
                        dialog.hideNegativeButton()
                        return@launch
                    }
                }

                // Non-cisco servers start through mConn.swiftStart with the serverId, "1" or "0"
                // from acceptUDP, and "1". Without mConn, the activity's connect launcher is used
                // instead. Cisco servers decrypt and parse their config and connect; a result of 0
                // sets status 5 and emits FullConnected.
                if (mViewModel.selectedServer.value?.type != "cisco".lowercase()) {
                    val conn = AzulApplication.mConn
                    if (conn != null) {
                        conn.swiftStart(
                            (mViewModel.selectedServer.value as V2ray).serverId,
                            if (DataStore.acceptUDP) {
                                "1"
                            } else {
                                "0"
                            },
                            "1"
                        )

                        mViewModel.updateStatsLiveData()
                    } else {
                        (activity as MainAzulActivity).connect.launch(null)
                    }
                } else {
                    connectServer(requireContext(), Gson().fromJson(
                        mViewModel.selectedServer.value?.config?.let {
                            requireActivity().decrypt(it)
                        },
                        CiscoModel::class.java
                    )) {
                        if (it == 0) {
                            mViewModel.ciscoStatus = 5
                            mViewModel.setConnectionStatus(
                                MainViewModel.ConnectionStatus.FullConnected(
                                    "${
                                        mViewModel.selectedServer.value?.type
                                    }"
                                )
                            )
                        }
                    }
                }

                checkConnectionJob = mViewModel.viewModelScope.launch {
                    while (true) {
                        delay(1000)

                        // Readiness test, checked once a second: if SERVICE_MODE has a stored
                        // value, the service must be able to stop; otherwise ciscoStatus must be
                        // 5.
                        val status =
                            if (DataStore.configurationStore.getBoolean(Key.SERVICE_MODE) != null) {
                                DataStore.serviceState.canStop
                            } else {
                                mViewModel.ciscoStatus == 5
                            }
                        if (status) {
                            checkConnectionJob?.cancel()
                            checkConnectionJob = null
                            // Remembers the server that connected so the next firstSelected scan
                            // puts it first.
                            if (preferencesManager?.getConfig()?.firstSelected == true) {
                                selectedServer = mViewModel.selectedServer.value
                            }
                            onConnected(mViewModel.selectedServer.value?.type!!)
                            return@launch
                        }
                    }
                }

                delay(500)
                // Reaching the end resets index, clears the list, restarts the scan on the main
                // thread, then cancels the remaining jobs and leaves the loop.
                if (index == servers.size) {
                    withContext(Dispatchers.Main) {
                        index = 0
                        servers.clear()
                        startTestServer()
                    }
                    checkConnectJob?.cancel()
                    checkConnectJob = null
                    checkPingJob?.cancel()
                    checkPingJob = null
                    job?.cancel()
                    job = null
                    break
                }
            }
        }
        // Registered so cancelAllTasks in the view model can reach this walk.
        mViewModel.coroutineJobs.add(nextJob)
    }

    /**
     * Ends the scan, records the connection in preferences, collapses the sheet and paints the
     * connected look. The "Stop" label is what the next shadowView tap reads to set doScan to
     * false.
     */
    fun onConnected(type: String) {
        preferencesManager?.setUserConnected(true)
        preferencesManager?.setFirstConnect(false)
        logEvent(EventCategory.CONNECTING)
        mViewModel.isScan = false

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        preferencesManager!!.setConnected(true)

        binding.tvConnectStatus.text = "Stop"
        binding.llConnectStatus.setBackgroundResource(R.drawable.bg_button_con)
        binding.tvPlanStatus.text = "Connected"
        binding.tvPlanStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.material_light_green_accent_700
            )
        )

        val textColor = ContextCompat.getColor(
            requireContext(), R.color.app_color
        )
        binding.tvConnectStatus.setTextColor(textColor)
        val shadowColor = ContextCompat.getColor(
            requireContext(), R.color.app_color
        )
        binding.shadowView.setBackgroundClr(shadowColor)
        val colorTint = ContextCompat.getColor(
            requireContext(), R.color.app_color
        )
        binding.ivConnectStatus.setColorFilter(colorTint, PorterDuff.Mode.SRC_IN)
        val rippleColor = ContextCompat.getColor(
            requireContext(),
            R.color.app_color2
        )
        binding.layoutRipplepulse.updateRippleColor(rippleColor, "0")
        val colorShadow = ContextCompat.getColor(
            requireContext(), R.color.app_color2
        )
        binding.shadowView.setShadowColor(colorShadow)

        // Only cisco shows the server IP here, decrypted from the selected server. A decryption
        // failure is recorded and leaves the previous text in place.
        if (type == "cisco") {
            binding.pbIp.gone()
            try {
                binding.tvIp.text =
                    ((mViewModel.selectedServer.value as V2ray?)?.ip)?.let {
                        requireContext().decrypt(it)
                    }
            } catch (e: Exception) {
                e.recordPrintStackTrace()
            }
        }
    }

    /**
     * Tears down any session, marks a scan and reports Connecting. It then starts the readiness
     * poller, unless one is still held, and the server walk. job keeps the walk so nextCheck, ping
     * and disconnectAll can cancel it.
     */
    fun startTestServer() {
        Log.e("start", "startTestServer index==> $index==>${mViewModel.ciscoStatus}")
        mViewModel.cancelAllTasks()
        disconnectAll()
        mViewModel.isScan = true
        mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
        if (checkConnectJob == null) {
            // Cancels nextCheck's poller so only this one reacts, then uses the same once-a-second
            // readiness test as nextCheck before calling ping.
            checkConnectJob = mViewModel.viewModelScope.launch {
                checkConnectionJob?.cancel()
                checkConnectionJob = null
                while (true) {
                    delay(1000)

                    val status =
                        if (DataStore.configurationStore.getBoolean(Key.SERVICE_MODE) != null) {
                            DataStore.serviceState.canStop
                        } else {
                            mViewModel.ciscoStatus == 5
                        }
                    if (status) {
                        if (preferencesManager?.getConfig()?.firstSelected == true) {
                            selectedServer = mViewModel.selectedServer.value
                        }
                        ping(mViewModel.selectedServer.value!!)
                        return@launch
                    }
                }
            }
        }

        val testJob = mViewModel.viewModelScope.launch {
            for (i in index until servers.size) {
                if (preferencesManager?.getConfig()?.firstSelected == true) {
                    if (selectedServer == null) {
                        selectedServer = servers.firstOrNull() as V2ray
                        mViewModel.setSelectedServer(selectedServer!!)
                    }
                } else {
                    Log.e("start", "run serverId ==> ${servers[i].serverId}")
                    Log.e(
                        "start",
                        "initCisco==> $initCisco initV2ray==> $initV2ray"
                    )
                    mViewModel.setSelectedServer(servers[i])
                }
                if (mViewModel.selectedServer.value?.country == mViewModel.getNotAcceptableCountry()) {
                    if (preferencesManager!!.getUserCountry() == mViewModel.getChinaCode()) {
                        withContext(Dispatchers.Main) {
                            val dialog =
                                Result.build(requireActivity())
                            dialog.title(getString(R.string.not_connect), R.color.black)
                            dialog.description(
                                getString(R.string.not_connect_msg),
                                R.color.black
                            )
                            dialog.type(3)
                            dialog.position()
                            dialog.onPositive(getString(R.string.ok_got_it)) {
                                toggleConnect()
                            }
                            dialog.hideNegativeButton()
                        }
                        return@launch
                    }
                }

                // Connection starts run on the main thread, the same way as in nextCheck:
                // swiftStart or the connect launcher for non-cisco servers, connectServer for
                // cisco.
                withContext(Dispatchers.Main) {
                    if (mViewModel.selectedServer.value?.type != "cisco".lowercase()) {
                        val conn = AzulApplication.mConn
                        if (conn != null) {
                            conn.swiftStart(
                                (mViewModel.selectedServer.value as V2ray).serverId,
                                if (DataStore.acceptUDP) {
                                    "1"
                                } else {
                                    "0"
                                },
                                "1"
                            )

                            mViewModel.updateStatsLiveData()
                        } else {
                            (activity as MainAzulActivity).connect.launch(
                                null
                            )
                        }
                    } else {
                        connectServer(requireContext(), Gson().fromJson(
                            mViewModel.selectedServer.value?.config?.let {
                                requireActivity().decrypt(it)
                            },
                            CiscoModel::class.java
                        )) {
                            if (it == 0) {
                                mViewModel.ciscoStatus = 5
                                mViewModel.setConnectionStatus(
                                    MainViewModel.ConnectionStatus.FullConnected(
                                        "${
                                            mViewModel.selectedServer.value?.type
                                        }"
                                    )
                                )
                            }
                        }
                    }
                }

                delay(500)
                // Compares index, not i. With a single server and index 0, NoConnection is
                // reported 500 ms after that server is started.
                if (index == servers.size - 1) {
                    withContext(Dispatchers.Main) {
                        mViewModel.setConnectionStatus(
                            MainViewModel.ConnectionStatus.NoConnection(
                                "No connection, please select a new server"
                            )
                        )
                    }
                }
            }
        }
        mViewModel.coroutineJobs.add(testJob)
        job = testJob
    }

    /**
     * With no selection, shows a dialog and stops. When connected, tears the session down.
     * Otherwise it either scans or starts the selected server directly, depending on doScan.
     */
    fun toggleConnect() {
        if (mViewModel.selectedServer.value == null) {
            val dialog = Result.build(requireActivity())
            dialog.title("Select Server", R.color.black)
            dialog.description("Please select a server from server list!", R.color.black)
            dialog.type(3)
            dialog.position()
            dialog.hideNegativeButton()
            dialog.onPositive("OK", true)
            return
        }

        if (mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.FullConnected ||
            mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connected
        ) {
            // Cisco sessions stop through stopCisco. Others stop the service when it can stop, or
            // go to the activity's connect launcher.
            if ((mViewModel.selectedServer.value as V2ray?)?.type == "cisco".lowercase()) {
                stopCisco(activity as MainAzulActivity?)
            } else {
                val mainActivity = activity as MainAzulActivity
                if (DataStore.serviceState.canStop) {
                    SagerNet.stopService()
                } else {
                    mainActivity.connect.launch(null)
                }
            }

            mViewModel.launchViewModelScope { }
            preferencesManager?.setUserConnected(false)
        } else {
            // Before scanning, cancels the pending disconnect work by unique name and by tag. It
            // then resets ciscoStatus to -1 so a stale status 5 cannot pass the readiness test,
            // and rebuilds the list.
            if (doScan) {
                activity?.let { activity ->
                    WorkManager.getInstance(activity)
                        .cancelUniqueWork("DISCONNECT_WORKER")
                    WorkManager.getInstance(activity).cancelAllWorkByTag("DISCONNECT_WORKER")
                }
                mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
                mViewModel.ciscoStatus = -1
                mViewModel.isScan = true
                index = 0
                servers = arrayListOf()
                mViewModel.isScan = true
                if (preferencesManager?.getConfig()?.firstSelected == true) {
                    // compareByDescending on a Boolean sorts true first, and sortedWith keeps the
                    // other order. With list [A, B, C] and reference server B, servers becomes [B,
                    // A, C].
                    servers.addAll(
                        if (selectedServer == null) {
                            mViewModel.getServers.value?.toMutableList() ?: mutableListOf()
                        } else {
                            mViewModel.getServers.value?.toMutableList()
                                ?.sortedWith(compareByDescending { it?.serverId == selectedServer?.serverId })
                                ?: mutableListOf()
                        }
                    )
                } else {
                    servers.addAll(
                        mViewModel.getServers.value?.toMutableList()
                            ?.sortedWith(compareByDescending { it?.serverId == mViewModel.selectedServer.value?.serverId })
                            ?: mutableListOf()
                    )
                }

                startTestServer()
            } else {
                // toString of a null type gives "null", so a server without a type takes the
                // non-cisco branch.
                if ((mViewModel.selectedServer.value as V2ray?)?.type.toString()
                        .lowercase() == "cisco".lowercase()
                ) {
                    checkCisco(mViewModel.selectedServer.value as V2ray?)
                } else {
                    val mainActivity = activity as MainAzulActivity
                    if (DataStore.serviceState.canStop) {
                        SagerNet.stopService()
                    } else {
                        mainActivity.connect.launch(null)
                    }
                }
            }
        }
    }

    /**
     * Cancels all WorkManager work for the app, the ping and walk jobs, and the service, cisco and
     * mConn VPN sessions, then the view model's tasks. checkConnectJob and checkConnectionJob are
     * left running.
     */
    fun disconnectAll() {
        activity?.let {
            WorkManager.getInstance(it).cancelAllWork()
        }
        checkPingJob?.cancel()
        checkPingJob = null
        job?.cancel()
        job = null
        SagerNet.stopService()
        stopCisco(activity as MainAzulActivity?)
        AzulApplication.mConn?.service?.stopVPN()
        mViewModel.cancelAllTasks()
    }

    /**
     * Each pause enqueues another one-time DisconnectWorker, since the request has no unique name.
     */
    override fun onPause() {
        super.onPause()
        enqueueWork()
    }

    /**
     * Only an explicit autoDisconnect of false skips scheduling. The delay is free_plan_time, or
     * 60 minutes when absent, but never less than 15 minutes. A free_plan_time of 300000 gives
     * 900000 ms; a missing one gives 3600000 ms.
     */
    fun enqueueWork() {

        if (preferencesManager?.getConfig()?.autoDisconnect == false) {
            return
        }

        activity?.let {
            val delay = max(
                preferencesManager?.getConfig()?.free_plan_time ?: 60L * 60 * 1000,
                15L * 60 * 1000
            )
            val workRequest = OneTimeWorkRequestBuilder<DisconnectWorker>()
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(it).enqueue(workRequest)
        }
    }
    /**
     * Ignored during a scan, because the scan disconnects between servers itself. Otherwise it
     * records the disconnect, shows the IP spinner and paints the idle look. The "Start" label
     * makes the next shadowView tap set doScan to true.
     */
    fun onDisconnected() {
        if (mViewModel.isScan) {
            return
        }

        showAd = false

        preferencesManager?.setConnected(false)
        binding.pbIp.visible()

        // Polls every millisecond until ciscoStatus is -1, then resets the IP text and hides the
        // spinner on the main thread.
        mViewModel.launchViewModelScope(1000) {
            while (true) {
                delay(1)
                if (mViewModel.ciscoStatus == -1) {
                    withContext(Dispatchers.Main) {
                        binding.tvIp.text = "IP"
                        binding.pbIp.gone()
                    }
                    break
                }
            }
        }

        binding.tvPlanStatus.text = "Disconnect"
        binding.tvPlanStatus.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.material_red_800)
        )

        binding.tvConnectStatus.text = "Start"
        binding.llConnectStatus.setBackgroundResource(R.drawable.bg_button_dis)

        val rippleColor =
            ContextCompat.getColor(requireContext(), R.color.app_color2)
        binding.layoutRipplepulse.updateRippleColor(rippleColor, "1")

        val textColor = ContextCompat.getColor(
            requireContext(), R.color.app_color2
        )
        binding.tvConnectStatus.setTextColor(textColor)
        val shadowColor = ContextCompat.getColor(
            requireContext(), R.color.app_color2
        )
        binding.shadowView.setBackgroundClr(shadowColor)
        val colorTint = ContextCompat.getColor(
            requireContext(), R.color.app_color2
        )
        binding.ivConnectStatus.setColorFilter(colorTint, PorterDuff.Mode.SRC_IN)
        val colorShadow = ContextCompat.getColor(
            requireContext(), R.color.app_color2
        )
        binding.shadowView.setShadowColor(colorShadow)
    }

    /**
     * Added to the lifecycle in onCreated; it receives every event and does nothing with them.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, _ -> }
}
