/*
 * Runs the home screen of a VPN client: it sets up the server bottom sheet and the connect
 * controls, and it observes the shared MainViewModel. When connect is pressed, it either starts
 * the selected server or scans servers one after another. A scan starts in initStartTesting, which
 * builds an ordered servers list and resets index. startTestServer then launches a test coroutine
 * and a watchdog. ping reports success or calls nextCheck, and nextCheck advances index and
 * launches the next attempt. All of these share the job handles, index and mViewModel.isScan,
 * which decides whether nextCheck keeps scanning or only tears everything down. disconnectAll
 * stops every tunnel type and pending work, and onPause schedules DisconnectWorker.
 */
package azul.ui.homei

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import azul.AzulApplication
import azul.ad.AdmobRewarded
import azul.azul.DisconnectWorker
import azul.azul.dialog.ServerAdapter
import azul.base.BaseViewModel
import azul.checker.*
import azul.checker.dialog.BeautifulDialog
import azul.checker.dialog.Position
import azul.checker.dialog.Type
import azul.checker.dialog.description
import azul.checker.dialog.hideNegativeButton
import azul.checker.dialog.onNegative
import azul.checker.dialog.onPositive
import azul.checker.dialog.position
import azul.checker.dialog.title
import azul.checker.dialog.type
import azul.extensions.clickWithDebounce
import azul.extensions.recordPrintStackTrace
import azul.extensions.gone
import azul.extensions.launchViewModelScope
import azul.extensions.observe
import azul.extensions.visible
import azul.network.models.config.CiscoModel
import azul.network.models.config.V2ray
import azul.notification.NotificationService
import azul.storage.sharedpreferences.PreferencesManager.Companion.write
import azul.ui.homei.MainViewModel.ConnectionStatus
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import io.nekohasekai.extensions.decrypt
import io.nekohasekai.sagernet.SagerNet
import io.nekohasekai.sagernet.bg.BaseService
import io.nekohasekai.sagernet.database.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class MainFragment : Hilt_MainFragment<FragmentMainBinding>() {
    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getLayoutRes(): Int = R.layout.fragment_main
    /**
     * When true, startConnect runs the full scan through initStartTesting instead of connecting to
     * the selected server directly.
     */
    var doScan = true
    var showSnackUpdate: Boolean = false

    lateinit var admobRewarded: AdmobRewarded
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    var serverAdapter: ServerAdapter? = null
    /**
     * Counts scan steps: initStartTesting resets it to 0 and each nextCheck call adds one.
     */
    var index = 0
    var numberOfTryToConnectWithoutNetwork = 0
    /**
     * Handle of the current test coroutine; nextCheck, disconnectAll and a successful non-cisco
     * ping cancel it and set it to null.
     */
    var job: Job? = null
    /**
     * Launched by ping only while null, so at most one runs per step; a successful ping or
     * disconnectAll cancels it and resets it to null.
     */
    var checkPingJob: Job? = null
    /**
     * Watchdog loop started by startTestServer; it must be set to null after cancelling so the
     * next startTestServer creates a fresh one.
     */
    var checkConnectJob: Job? = null
    var checkConnectionJob: Job? = null
    /**
     * Used only when config.firstSelected is true: a non-null value is moved to the front of the
     * scan order.
     */
    var selectedServer: V2ray? = null
    var v2rayConnect = false
    var ciscoConnect = false
    var initV2ray = false
    var initCisco = false

    override fun onCreated() {
        // Back finishes every activity in the task instead of popping this screen; tying the
        // callback to viewLifecycleOwner removes it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            requireActivity().finishAffinity()
        }
        // lateinit, so this must run before the header click handler and the sheet callback below
        // read it, or they throw UninitializedPropertyAccessException.
        bottomSheetBehavior =
            BottomSheetBehavior.from(_binding!!.bottomSheetCountry.rootBottomSheet)
        // show_servers has three cases: true shows the sheet, false hides it, and a missing config
        // or flag also shows it; connectType is hidden in all three.
        if (preferencesManager?.config?.show_servers == true) {
            _binding!!.bottomSheetCountry.rootBottomSheet.visible()
            _binding!!.connectType.gone()

        } else if (preferencesManager?.config?.show_servers == false) {
            _binding!!.bottomSheetCountry.rootBottomSheet.gone()
            _binding!!.connectType.gone()

        } else {
            _binding!!.bottomSheetCountry.rootBottomSheet.visible()
            _binding!!.connectType.gone()

        }
        _binding!!.cbConnectType.isChecked = true
        _binding!!.cbConnectType.setOnCheckedChangeListener { compoundButton, b ->

        }
        // If the box is checked, a click only unchecks it. If it is unchecked, it is rechecked
        // only when overlay permission is granted or the API is below 23; otherwise a dialog
        // points to settings and the box stays unchecked.
        _binding!!.profileDownloader.setOnClickListener {

            if (_binding!!.cbConnectType.isChecked) {
                _binding!!.cbConnectType.isChecked = false

            } else {
                // Settings.canDrawOverlays exists only from API 23, and below that no runtime
                // overlay grant is needed.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(requireContext())) {
                        BeautifulDialog.build(requireActivity()).apply {
                            title(getString(R.string.app_name))
                            description(getString(R.string.for_disabling_interruptions))
                            type(Type.WARNING)
                            position(Position.BOTTOM)
                            hideNegativeButton()
                            onPositive(getString(R.string.setting), false) {
                                openOverlaySettings()
                            }
                        }
                    } else {

                        _binding!!.cbConnectType.isChecked = true
                    }
                } else {
                    _binding!!.cbConnectType.isChecked = true
                }

            }
        }
        _binding!!.bottomSheetCountry.btnUpdate.clickWithDebounce {
            MainFragmentInitViewClosure3(this, 0)()

        }
        // Expanded goes to collapsed; every other state, including dragging or hidden, goes to
        // expanded.
        _binding!!.bottomSheetCountry.clHeader.clickWithDebounce {

            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED;

            } else {

                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED;
            }

        }
        _binding!!.layoutRipplepulse.startRippleAnimation()
        _binding!!.shadowView.clickWithDebounce {
            MainFragmentInitViewClosure3(this, 5)()
        }


        _binding!!.llSpeed.setOnClickListener {
        }
        // The arrow stays at 0 degrees only while the sheet is collapsed and turns 90 degrees in
        // every other state.
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(p0: View, p1: Int) {


                when (p1) {
                    // 4 is BottomSheetBehavior.STATE_COLLAPSED and 3 is STATE_EXPANDED.
                    4 -> {

                        _binding!!.bottomSheetCountry.imageView4.rotation = 0f
                        _binding!!.layoutRipplepulse.stopRippleAnimation()
                        // Stopping first and then restarting only when
                        // preferencesManager.isConnected is true leaves the rotation running just
                        // for a live connection.
                        _binding!!.shadowView.stopRotationAnimation()
                        if (preferencesManager?.isConnected == true) {
                            _binding!!.shadowView.startRotationAnimation()

                        }
                        _binding!!.shadowView.visible()

                    }

                    3 -> {

                        _binding!!.bottomSheetCountry.imageView4.rotation = 90f

                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {

                        _binding!!.bottomSheetCountry.imageView4.rotation = 90f
                    }

                    BottomSheetBehavior.STATE_SETTLING -> {
                        _binding!!.bottomSheetCountry.imageView4.rotation = 90f
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {

                        _binding!!.bottomSheetCountry.imageView4.rotation = 90f

                    }

                    else -> {
                        _binding!!.bottomSheetCountry.imageView4.rotation = 90f
                    }


                }
            }

            override fun onSlide(p0: View, p1: Float) {
            }
        })

        // The adapter shows whatever list is already cached at once, possibly null; the getServers
        // observer below replaces it when data arrives.
        serverAdapter = ServerAdapter()
        _binding!!.bottomSheetCountry.rvServers.run {

            adapter = serverAdapter
        }
        serverAdapter?.submitList(mViewModel.getServers.value)

        serverAdapter?.clickListener = MainFragmentInitAdapterClosure1x1(this, 0)

        // The spinner stays visible until getServers emits a non-empty list, which hides it.
        _binding!!.bottomSheetCountry.pbCurrentConfig.visibility = View.VISIBLE
        lifecycle.addObserver(lifecycleEventObserver)
        // When the view is rebuilt while a connection is still flagged, this restores
        // USER_CONNECTED, refreshes the IP, initialises ads if config allows, and pushes
        // FullConnected so the status observer redraws the connected UI.
        if (preferencesManager?.isConnected == true) {
            preferencesManager?.prefs?.write("USER_CONNECTED", true)
            mViewModel.getIp()
            if (preferencesManager?.config?.ads == true) {
                activity?.let {
                    MobileAds.initialize(it) {

                    }
                }

            }


            // type.toString() gives the text "null" when there is no current config or no type.
            mViewModel.setConnectionStatus(ConnectionStatus.FullConnected(preferencesManager?.currentConfig?.type.toString()))


        } else {
            preferencesManager?.prefs?.write("USER_CONNECTED", false)
        }
        observe(mViewModel.getServers) {
            // Null or empty emissions are ignored, so the spinner and the old list stay as they
            // are.
            if (it.isNullOrEmpty()) {

                return@observe
            }
            _binding!!.bottomSheetCountry.pbCurrentConfig.visibility = View.GONE
            serverAdapter?.submitList(null)
            // toMutableList hands the adapter a copy, separate from the LiveData's own list
            // instance.
            serverAdapter?.submitList(it.toMutableList())
            MainFragmentObserver(0, this)(it)

        }

        observe(mViewModel.userUsage, MainFragmentObserver(7, this))
        observe(mViewModel.getServerSuccess) {

            // Only an explicit true counts; false or null leave the progress bar and plan
            // untouched.
            if (it == true) {
                _binding!!.bottomSheetCountry.pbNewConfigId.gone()
                initV2ray = true
                mViewModel.getPlan()

            }


        }
        observe(mViewModel.connectionStatus, MainFragmentObserver(9, this))
        observe(mViewModel.ipResponse, MainFragmentObserver(10, this))
        observe(mViewModel.selectedServer, MainFragmentObserver(11, this))
        observe(mViewModel.speed, MainFragmentObserver(12, this))
        observe(mViewModel.getPlan) {
            // The error dialog appears only when userId is present but empty; with a null plan the
            // fields below are simply set to null.
            if (it?.userId?.isEmpty() == true) {
                BeautifulDialog.build(requireActivity()).apply {
                    title("Error plan!")
                    description("Unable get plan!")
                    type(Type.WARNING)
                    onPositive(
                        getString(R.string.ok), false
                    )

                }
            }
            _binding!!.sPlan.text = it?.plan
            _binding!!.sExpiration.text = it?.endTs
            _binding!!.sLimit.text = it?.daysRemaining?.toString()
            _binding!!.sData.text = it?.description
            MainFragmentObserver(13, this).invoke(it)
        }
        observe(mViewModel.appConfig) {

            // Only informs the user; the dialog has no positive action block.
            if (it?.maintenance == true) {
                BeautifulDialog.build(requireActivity()).apply {
                    title("Maintenance mode")
                    description("Sorry for the inconvenience. We're making the app a little better for you")
                    type(Type.WARNING)
                    onPositive("Check telegram", true)
                }
            }
        }
        observe(mViewModel.checkPing, MainFragmentObserver(4, this))
        observe(mViewModel._errorServer) {
            val message = it?.message
            // Exact text "Server banned!" opens a dialog whose OK closes the app. Any other error
            // opens a retry dialog, and that retry calls callApis again only if the message
            // contains "403". Both paths clear isScan first, so any nextCheck that follows only
            // tears down.
            if (message == "Server banned!") {
                mViewModel.isScan = false
                activity?.let(BeautifulDialog::build)?.apply {
                    title("Account limit")
                    description("please try again tomorrow!")
                    type(Type.WARNING)
                    onPositive("OK", true) {

                        requireActivity().finishAffinity()
                    }


                }
                return@observe
            }
            mViewModel.isScan = false
            activity?.let(BeautifulDialog::build)?.apply {
                title("Network error")
                description(message ?: "connection failed")
                type(Type.WARNING)
                onPositive("Try again", true) {

                    if (message?.contains("403") == true) {
                        mViewModel.isScan = false
                        mViewModel.launchViewModelScope(2000L) {
                            mViewModel.callApis()
                        }

                    }

                }
            }
        }
        observe(NotificationService.receiveBaseUrl) {

            // A pushed base URL replaces server_url on the config repository before the follow-up
            // coroutine runs, so that coroutine uses the new address.
            if (it != null) {
                mViewModel.getConfigRepository.server_url = it.toString();
                mViewModel.viewModelScope.launch(block = MainFragmentOnReceiveBaseUrlClosure(this))

            }
        }


    }

    var servers = arrayListOf<V2ray>()

    /**
     * Waits for generate204 and treats only true as success. False moves on through nextCheck, and
     * so does a cisco profile whose ciscoStatus is not 5. On success it ends the scan. Cisco is
     * marked Connected right away; other types are marked Connected only if
     * AzulApplication.currentState is already Connected, and otherwise it calls nextCheck.
     */
    suspend fun ping(v2ray: V2ray) {
        // Shared with the helper coroutine launched below and set once the probe has an answer.
        val pingResponse = AtomicReference<Any?>()
        if (checkPingJob == null) {
            checkPingJob = mViewModel.viewModelScope.launch(block = MainFragmentPingClosure2(pingResponse, this))
        }
        Log.e("start", "ping")

        // The probe runs as its own child job so that cancelling this suspended call, through
        // invokeOnCancellation, also cancels the network call instead of leaving it running.
        val response: Boolean = suspendCancellableCoroutine { cont ->
            val job: Job = mViewModel.viewModelScope.launch {
                if (mViewModel.getConfigRepository.generate204() == true) {
                    cont.resume(true, null)

                } else {
                    cont.resume(false, null)

                }
            }
            cont.invokeOnCancellation { job.cancel() }
        }
        pingResponse.set(response)
        Log.e("start Ping", response.toString())

        if (!response) {
            Log.e("start Ping", " response false")

            nextCheck()

            return
        }
        Log.e("start Ping", " response true")
        if (v2ray.type == "cisco") {
            // ciscoStatus is reset to -1 by initStartTesting and nextCheck, and only the value 5
            // lets a cisco server count as reachable here.
            if (mViewModel.ciscoStatus != 5) {

                nextCheck()
                return
            }
        }
        checkPingJob?.cancel()
        checkPingJob = null
        // From here isScan is false, so any nextCheck call from now on only disconnects and no
        // longer advances the scan.
        mViewModel.isScan = false
        delay(200)


        if (v2ray.type == "cisco") {
            mViewModel.setConnectionStatus(ConnectionStatus.Connected(v2ray.type.toString()))
            // the scan's watchdog would take the finished test for a failure and stop the tunnel
            checkConnectJob?.cancel()
            checkConnectJob = null

        } else if (AzulApplication.currentState == BaseService.State.Connected) {
            mViewModel.setConnectionStatus(ConnectionStatus.Connected(v2ray.type.toString()))

            // With the non-cisco tunnel up, the test coroutine, the watchdog and every tracked
            // view-model task are stopped so none of them can tear it down.
            job?.cancel()
            job = null
            checkConnectJob?.cancel()
            checkConnectJob = null
            mViewModel.cancelAllTasks()
        } else {
            nextCheck()

        }

    }


    /**
     * activityViewModels gives the same MainViewModel instance that the host activity and its
     * other fragments use; the delegate is created lazily, so using it above in onCreated is fine.
     */
    val mViewModel by activityViewModels<MainViewModel>()

    /**
     * Acts only on type "cisco". It decrypts the jkdfidiodooo field and parses the JSON into
     * CiscoModel; when the field is null, Gson gets null and returns a null model, which is still
     * passed to the launched block.
     */
    fun checkCisco(v2ray: V2ray?) {

        if (v2ray?.type == "cisco") {
            mViewModel.setConnectionStatus(ConnectionStatus.Connecting("cisco"))

            val cisco =
                Gson().fromJson(v2ray.jkdfidiodooo?.let { requireActivity().decrypt(it) }, CiscoModel::class.java)
            mViewModel.viewModelScope.launch(block = MainFragmentCheckCiscoClosure(cisco, this))


        }
    }

    /**
     * Used at the start of every scan step and on every stop, so each attempt starts with no
     * tunnel, helper job or scheduled work left from the one before. Note that cancelAllWork also
     * drops the pending DISCONNECT_WORKER.
     */
    fun disconnectAll() {
        activity?.let {
            WorkManager.getInstance(it).cancelAllWork()
        }
        checkPingJob?.cancel()
        checkPingJob = null
        checkConnectJob?.cancel()
        checkConnectJob = null
        job?.cancel()
        job = null
        SagerNet.stopService()
        stopCisco(activity as MainAzulActivity?)
        AzulApplication.mConn?.service?.apply {
            this.stopVPN()

        }


        mViewModel.cancelAllTasks()
    }

    /**
     * Does nothing while a scan runs, since every scan step disconnects on purpose. showAd
     * triggers at most one interstitial load and is then cleared. The IP is fetched again on an IO
     * coroutine after a delay, and the controls are repainted in the disconnected colours.
     */
    fun onDisconnected() {
        if (mViewModel.isScan) return
        if (showAd) loadInterstitialAd()
        showAd = false
        preferencesManager?.isConnected = false
        _binding!!.pbIp.visible()

        mViewModel.launchViewModelScope(1000L) {
            lifecycleScope.launch(Dispatchers.IO) {
                mViewModel.getIp()
            }

        }
        _binding!!.tvPlanStatus.text = "Disconnect"
        _binding!!.tvPlanStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.material_red_800
            )
        )
        _binding!!.tvConnectStatus.text = "Start"
        _binding!!.llConnectStatus.setBackgroundResource(R.drawable.bg_button_dis)


        // The second argument is "1" here and "0" in onConnected.
        _binding!!.layoutRipplepulse.updateRippleColor(
            ContextCompat.getColor(requireContext(), R.color.app_color2),
            "1"
        )
        _binding!!.tvConnectStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_color2
            )
        )
        _binding!!.shadowView.setBackgroundClr(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_color2
            )
        )

        _binding!!.ivConnectStatus.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_color2
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
        _binding!!.shadowView.setShadowColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_color2
            )
        )
    }

    /**
     * Saves the connection flags, logs event 1, ends any scan and collapses the sheet before
     * repainting. For cisco the shown IP is the selected server's decrypted ip, and a decrypt
     * failure is recorded without aborting the UI update.
     */
    fun onConnected(status: String?) {
        preferencesManager?.prefs?.write("USER_CONNECTED", true)
        preferencesManager?.prefs?.write("IS_FIRST_CONNECT", false)
        logEvent(1)


        mViewModel.isScan = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED;

        preferencesManager?.isConnected = true;
        _binding!!.tvConnectStatus.text = "Stop"
        _binding!!.llConnectStatus.setBackgroundResource(R.drawable.bg_button_con)
        _binding!!.tvPlanStatus.text = "Connected"
        _binding!!.tvPlanStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.material_light_green_accent_700
            )
        )


        _binding!!.tvConnectStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
        _binding!!.shadowView.setBackgroundClr(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_color
            )
        )


        _binding!!.ivConnectStatus.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_color
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )

        _binding!!.layoutRipplepulse.updateRippleColor(
            ContextCompat.getColor(requireContext(), R.color.app_color2),
            "0"
        )
        _binding!!.shadowView.setShadowColor(ContextCompat.getColor(requireContext(), R.color.app_color2))


        if (status == "cisco") {
            _binding!!.pbIp.gone()
            try {
                _binding!!.tvIp.text = mViewModel.selectedServer.value?.ip?.let { requireContext().decrypt(it) }

            } catch (e: Exception) {
                e.recordPrintStackTrace()
            }
        }
    }

    /**
     * Schedules the delay unless autoDisconnect is explicitly false; a null config still schedules
     * it. The delay is max(free_plan_time or 3600000, 900000) ms: 600000 becomes 900000 (15 min),
     * and a missing value gives 3600000 (1 h). REPLACE restarts the countdown each time.
     */
    fun enqueueWork() {
        if (preferencesManager?.config?.autoDisconnect == false) return

        activity?.let {
            val request =
                OneTimeWorkRequestBuilder<DisconnectWorker>().setInitialDelay(
                    kotlin.math.max(
                        preferencesManager?.config?.free_plan_time ?: 3600000L, 900000L
                    ), TimeUnit.MILLISECONDS
                ).build()

            WorkManager.getInstance(it).enqueueUniqueWork("DISCONNECT_WORKER", ExistingWorkPolicy.REPLACE, request)
        }

    }

    override fun onPause() {
        super.onPause()
        // Every pause schedules the disconnect again, so each time the user leaves the screen the
        // countdown starts over.
        enqueueWork()
    }

    /**
     * Cancels the pending auto-disconnect, shows Connecting, tears everything down and resets
     * ciscoStatus, index and servers before building the scan order. With firstSelected and a
     * selection, sortedByDescending puts the single match first and keeps the rest stable: [A,B,C]
     * with B selected becomes [B,A,C]. A null server list gives an empty scan.
     */
    fun initStartTesting() {
        activity?.let {
            WorkManager.getInstance(it).cancelUniqueWork("DISCONNECT_WORKER")
            WorkManager.getInstance(it).cancelAllWorkByTag("DISCONNECT_WORKER")
        }
        mViewModel.setConnectionStatus(ConnectionStatus.Connecting("v2ray"))
        disconnectAll()
        mViewModel.ciscoStatus = -1;
        mViewModel.isScan = true
        index = 0
        servers = arrayListOf()

        mViewModel.isScan = true

        if (preferencesManager?.config?.firstSelected == true) {
            if (selectedServer == null) {

                // Copying into a new ArrayList keeps later changes to the LiveData list out of
                // this scan's order.
                servers.addAll(mViewModel.getServers.value?.let { ArrayList(it) } ?: arrayListOf())
            } else {
                servers.addAll(
                    mViewModel.getServers.value?.let { ArrayList(it) }
                        ?.sortedByDescending { it == selectedServer } ?: arrayListOf()
                )
            }
        } else {
            servers.addAll(
                mViewModel.getServers.value?.let { ArrayList(it) }
                    ?.sortedWith(MainFragmentInitStartTestingInlinedCompareByDescendingClosure(this, 1)) ?: arrayListOf()
            )
        }
        for (i in servers) {
            Log.e("tesst", i.type.toString())
        }

        startTestServer()


    }


    /**
     * Each step cancels view-model tasks and disconnects, marks scanning and starts the watchdog
     * if there is none. It then launches the two-argument startTestServer with this fragment and
     * the new scope, recording that job both in coroutineJobs and in job so nextCheck and
     * disconnectAll can cancel it.
     */
    fun startTestServer() {
        Log.e("start", "startTestServer index==> ${index}==>${mViewModel.ciscoStatus}")
        mViewModel.cancelAllTasks()
        disconnectAll()
        mViewModel.isScan = true
        mViewModel.setConnectionStatus(ConnectionStatus.Connecting("cisco"))
        if (checkConnectJob == null) {
            checkConnectJob = mViewModel.viewModelScope.launch {
                // Move on to the next server once any test job has stopped
                while (true) {
                    // Polls every 5 s. Once any tracked job is no longer active it calls nextCheck
                    // exactly once and leaves the loop; nextCheck also cancels this watchdog and
                    // sets the field to null.
                    if (mViewModel.coroutineJobs.isNotEmpty()) {
                        if (mViewModel.coroutineJobs.any { it.isActive == false }) {

                            nextCheck()


                            break
                        }
                    }
                    delay(5000)

                }
            }
        }
        val coroutine = mViewModel.viewModelScope.launch {
            startTestServer(this@MainFragment, this)
        }
        mViewModel.coroutineJobs.add(coroutine)
        job = coroutine

    }

    /**
     * If scanning has stopped, this only disconnects. Otherwise it resets ciscoStatus, advances
     * index, disconnects, logs event 2, and cancels the test job, the watchdog and all view-model
     * tasks. Only then does it launch the next-step coroutine, tracked in coroutineJobs so the
     * next watchdog can watch it.
     */
    fun nextCheck() {
        if (!mViewModel.isScan) {
            disconnectAll()
            return
        }
        Log.e("start", " nextCheck")


        mViewModel.ciscoStatus = -1;

        index++;
        disconnectAll()
        mViewModel.setConnectionStatus(ConnectionStatus.Connecting("cisco"))

        logEvent(2)
        job?.cancel()
        job = null
        checkConnectJob?.cancel()
        checkConnectJob = null
        mViewModel.cancelAllTasks()
        val coroutine = mViewModel.viewModelScope.launch(block = MainFragmentNextCheckClosure(this))
        mViewModel.coroutineJobs.add(coroutine)

    }

    fun startConnect() {
        // Scan mode ignores the selection and runs the full test sequence.
        if (doScan) {

            initStartTesting()
            return
        }
        // Both sides are lowercased, so any capitalisation of "cisco" takes the cisco path here.
        if (mViewModel.selectedServer.value?.type?.lowercase() == "cisco".lowercase()) {
            checkCisco(mViewModel.selectedServer.value)

        } else {
            val activity = activity as MainAzulActivity
            // For non-cisco profiles this acts as a toggle: a running service is stopped,
            // otherwise the activity's connect launcher is started.
            if (DataStore.serviceState.canStop) {
                SagerNet.stopService()
            } else {
                activity.connect.launch(null)

            }

        }

    }

    /**
     * Needs a selected server. When not connected, API 23 and above may show an overlay prompt
     * once isFirstConnect is false and permission is missing; "remind me later" still connects,
     * while Settings only opens the permission page. When connected, it stops cisco or toggles the
     * SagerNet service, logs the toggle after a delay and clears USER_CONNECTED.
     */
    fun toggleConnect() {
        if (mViewModel.selectedServer.value == null) {
            BeautifulDialog.build(requireActivity()).apply {
                title("Select Server")
                description("Please select a server from server list!")
                type(Type.WARNING)
                position(Position.BOTTOM)
                hideNegativeButton()
                onPositive("OK", true)
            }
            return
        }
        if (mViewModel.connectionStatus.value !is ConnectionStatus.FullConnected &&
            mViewModel.connectionStatus.value !is ConnectionStatus.Connected
        ) {
            val activity = activity
            if (activity != null && Build.VERSION.SDK_INT >= 23 &&
                preferencesManager.isFirstConnect == false &&
                !Settings.canDrawOverlays(getActivity())
            ) {
                BeautifulDialog.build(activity).apply {
                    title(getString(R.string.app_name))
                    description(getString(R.string.to_enhance_functionality))
                    type(Type.INFO)
                    position(Position.BOTTOM)
                    onNegative(getString(R.string.remind_me_later), true) {
                        startConnect()
                    }
                    onPositive(getString(R.string.setting), true) {
                        openOverlaySettings()
                    }
                }
                return
            }
            startConnect()
            return
        }
        // This check matches the exact lowercase "cisco" only, so a type written with capitals
        // takes the SagerNet branch.
        if (mViewModel.selectedServer.value?.type == "cisco".lowercase(Locale.ROOT)) {
            stopCisco(activity as MainAzulActivity?)
        } else {
            val activity = activity as MainAzulActivity
            if (DataStore.serviceState.canStop) {
                SagerNet.stopService()
            } else {
                activity.connect.launch(null)
            }
        }
        mViewModel.launchViewModelScope(500L) {
            logToggleConnect()
        }
        preferencesManager.prefs.write("USER_CONNECTED", false)
    }

    private fun openOverlaySettings() {
        // The package: URI opens the overlay permission page for this app rather than the general
        // list.
        val settings = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + getActivity()?.packageName)
        )
        settings.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(settings);
    }


    /**
     * Registered on the lifecycle in onCreated, but it reacts to no event.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, _ ->
    }


    var mInterstitialAd: InterstitialAd? = null

    /**
     * Does nothing when the fragment is detached; the load result goes to the callback object
     * built with this fragment and the activity.
     */
    fun loadInterstitialAd() {
        activity?.let {
            InterstitialAd.load(it, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), MainFragmentLoadInterstitialAdClosure1x1(this, it))
        }
    }

    /**
     * One-shot flag: onDisconnected reads it to load an ad and then always resets it to false.
     */
    var showAd: Boolean = false

}
