/*
 * Runs the main VPN screen. It binds a server and app bottom sheet to a MainViewModel shared with
 * the host activity, observes that model's LiveData, and draws connection state, speed, IP, plan
 * days and error dialogs. Taps on the screen go to the view model: filtering, searching,
 * refreshing or toggling the connection. The results come back through observers, which call
 * onConnected or onDisconnected to recolour the status views. Connection events are read through
 * the initV2ray and initCisco flags, and billingClient and admobRewarded are assigned only in
 * onStart, so code that reads them needs onStart to have run.
 */
package azul.ui.home

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import azul.AzulApplication
import azul.ad.AdmobRewarded
import azul.azul.extensions.decrypt
import azul.base.BaseFragmentWithBinding
import azul.extensions.gone
import azul.extensions.loadImageUrl
import azul.extensions.orFalse
import azul.extensions.orZero
import azul.extensions.recordPrintStackTrace
import azul.extensions.visible
import azul.network.models.config.GetConfigRes
import azul.network.models.config.GetPlanRes
import azul.network.models.config.V2ray
import azul.network.models.ip.IpResponse
import azul.storage.sharedpreferences.PreferencesManager
import azul.ui.dialog.ServerAdapter
import azul.vpn.android.BuildConfig
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentMainBinding

import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

import dagger.hilt.android.AndroidEntryPoint

import io.nekohasekai.custom.ad.AdStatus
import io.nekohasekai.sagernet.aidl.SpeedDisplayData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment() : BaseFragmentWithBinding<FragmentMainBinding?>() {

    /**
     * Set in onPause when child-directed ad tagging switched the activity to sensor orientation;
     * onResume reads it and clears it.
     */
    private var hasResetScreen = false
    /**
     * Created on first use, so the same adapter instance receives every categories update.
     */
    private val myAppsAdapter: MyAppsAdapter by lazy { MyAppsAdapter() }
    /**
     * Built anew in each onStart; onConnectionStatus uses it to load a rewarded ad after a
     * Connected event.
     */
    lateinit var admobRewarded: AdmobRewarded

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Allows only one rewarded ad load per Connected event; it is cleared 3 seconds later or when
     * a Connecting event arrives.
     */
    private var showAd = false

    /**
     * Whether the v2ray or ssh tunnel last reported Connected; it is only updated before both
     * tunnel types have reported once.
     */
    private var v2rayConnect = false
    private var ciscoConnect = false
    lateinit var serverAdapter: ServerAdapter

    /**
     * Scoped to the activity, so the same model and its LiveData outlive this fragment's view.
     */
    private val mViewModel: MainViewModel by activityViewModels()
    private lateinit var sharedPref: SharedPreferences
    private lateinit var payAdapter: SkuDetailsArrayAdapter


    /**
     * Replaced with a fresh instance on every toggleConnect call.
     */
    private lateinit var vpnHelper: VPNHelper

    override fun bind(): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater)
    }

    /**
     * Set only by the update button, so the success snackbar appears after a user-requested
     * refresh and not on other list deliveries.
     */
    private var showSnackUpdate = false

    /**
     * Sets up both lists and the click handlers, subscribes to the view model, and then requests a
     * server update if a server is already selected.
     */
    override fun init(savedInstanceState: Bundle?) {
        vpnHelper=VPNHelper(getContext())
        AdTest.init(requireActivity())
        mViewModel.getAppList()
        showAd = false

        _binding?.bottomSheetCountry?.rvMyApps?.layoutManager = GridLayoutManager(context, 4)
        _binding?.bottomSheetCountry?.rvMyApps?.itemAnimator = null
        _binding?.bottomSheetCountry?.rvMyApps?.adapter = myAppsAdapter
        // Launches the installed app whose package name matches openAppLink; if there is none, it
        // opens the same value as an https address. A null link is passed as the package name
        // "NULL" so the lookup still gets an argument.
        myAppsAdapter.btnClick = { app ->
            val openAppLink = app.openAppLink

            val launchIntent = requireContext().packageManager.getLaunchIntentForPackage(openAppLink ?: "NULL")
            if (launchIntent != null) {
                startActivity(launchIntent) //null pointer check in case package name was not found
            } else {
                if (!openAppLink.isNullOrEmpty()) {
                    Intent(Intent.ACTION_VIEW).also {
                        it.data = Uri.parse("https://$openAppLink")
                        startActivity(it)
                    }
                }
            }
        }

        // The pulse starts idle and is recoloured later by the connection handlers.
        binding.layoutRipplepulse.stopRipple()
        // Picking a server hands it to the view model and then closes the bottom drawer.
        serverAdapter = ServerAdapter(sharedPref).apply {
            select = { v2ray: V2ray ->
                mViewModel.updatedSelectedServer(v2ray, requireContext())
                _binding?.bottomSheetCountry?.bottomDrawerLayout?.closeDrawer?.invoke()
            }
        }
        // Gives the view model a handle on the server list view.
        mViewModel.rv = _binding?.bottomSheetCountry?.rvServer

        _binding?.bottomSheetCountry?.rvServer?.adapter = serverAdapter
        _binding?.bottomSheetCountry?.rvServer?.layoutManager = LinearLayoutManager(context)
        _binding?.bottomSheetCountry?.rvServer?.itemAnimator = null
        _binding?.bottomSheetCountry?.rvServer?.scrollY = 0

        onClick()
        listenObservers()
        // The pay adapter is only created when a server is selected, and update needs both the
        // server and the adapter.
        if (getSelectedServer() != null) {
            payAdapter = SkuDetailsArrayAdapter(requireContext())
            getSelectedServer()?.let { mViewModel.update(billingClient, it, payAdapter) }
        }


        // Calling startService on a service that is already running delivers a new start request
        // to it, so it picks up this fresh screen.
        if (isMyServiceRunning(DownloadProfileService::class.java)) {
            requireContext().startService(Intent(requireContext(), DownloadProfileService::class.java))
        }

        (activity as MainAzulActivity).isShowWarnMsg=false
    }

    private fun onClick() {


        // Filters the server list locally on every text change.
        _binding?.bottomSheetCountry?.etSearch?.doAfterTextChanged { mViewModel.filter(it.toString()) }
        _binding?.bottomSheetCountry?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Built once per listener and reused for every search request.
            var pDialog = DialogUtils.getProgressDialog(context, false)
            override fun onEditorAction(tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only an Enter key-down event starts a server-side search. Returning true
                // consumes every editor action, including IME actions that arrive without a key
                // event.
                if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) { //or event.getKeyCode() == 66
                    mViewModel.searchApi(requireContext(), pDialog)
                }
                return true
            }
        })

        // The free and premium tabs set the view model's flag and swap which tab has the
        // highlighted background.
        _binding?.bottomSheetCountry?.tvFreeServer?.setOnClickListener {
            mViewModel.isPremiumServer = false
            _binding?.bottomSheetCountry?.tvFreeServer?.setBackgroundResource(R.drawable.bg_rect_primary)
            _binding?.bottomSheetCountry?.tvPremiumServer?.setBackgroundResource(R.drawable.bg_rect_primary_light)

        }
        _binding?.bottomSheetCountry?.tvPremiumServer?.setOnClickListener {
            mViewModel.isPremiumServer = true
            _binding?.bottomSheetCountry?.tvPremiumServer?.setBackgroundResource(R.drawable.bg_rect_primary)
            _binding?.bottomSheetCountry?.tvFreeServer?.setBackgroundResource(R.drawable.bg_rect_primary_light)

        }
        // The button stays disabled until onServerList receives the refreshed list and enables it
        // again.
        binding.bottomSheetCountry.btnUpdate.setOnClickListener {
            showSnackUpdate = true
            binding.bottomSheetCountry.btnUpdate.isCheckable = false
            binding.bottomSheetCountry.btnUpdate.isEnabled = false
            mViewModel.update(billingClient, getSelectedServer(), payAdapter)
        }
        // Tapping swaps the number and unit texts, for example "12" and "KB" become "KB" and "12".
        // It is skipped while the number text is empty.
        _binding?.llDownloadSpeed?.setOnClickListener {
            val text = _binding?.tvDownload?.text
            val text2 = _binding?.tvDownloadUnit?.text
            if (text.isNullOrEmpty().not()) {
                _binding?.tvDownloadUnit?.text = text
                _binding?.tvDownload?.text = text2
            }
        }
        _binding?.llUploadSpeed?.setOnClickListener {

            val text = _binding?.tvUpload?.text
            val text2 = _binding?.tvUploadUnit?.text
            if (text.isNullOrEmpty().not()) {
                _binding?.tvUpload?.text = text2
                _binding?.tvUploadUnit?.text = text
            }
        }
        // Toggles the profile download service; the tint is white when it is stopped and
        // color_true when it is started.
        _binding?.profileDownloader?.setOnClickListener {

            if (isMyServiceRunning(DownloadProfileService::class.java)) {
                _binding?.profileDownloader?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
                requireContext().stopService(Intent(context, DownloadProfileService::class.java))
            } else {
                _binding?.profileDownloader?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.color_true))
                requireContext().startService(Intent(requireContext(), DownloadProfileService::class.java))
            }

        }


    }


    /**
     * When state is saved with no server selected, asks the view model to load v2ray servers.
     */
    override fun saveStates(outState: Bundle) {
        super.saveStates(outState)
        if (getSelectedServer() == null) {
            mViewModel.getV2ray()
        }
    }


    /**
     * Every observer here is bound to viewLifecycleOwner, so they detach when the view is
     * destroyed and reattach on the next init.
     */
    private fun listenObservers() {

        // Any non-empty value from sshConnect triggers a connection toggle.
        mViewModel.sshConnect.observe(viewLifecycleOwner, Observer { res: String? ->
            if (res.isNullOrEmpty().not()) {
                if (res.isNullOrEmpty().not()) {
                    toggleConnect()
                }
            }
        })

        // FAILED and SUCCESS only show a toast; EMPTY does nothing.
        mViewModel.serverStatus.observe(viewLifecycleOwner, Observer { serverStatus: ServerStatus ->
            when (serverStatus) {
                ServerStatus.FAILED -> {


                    Toast.makeText(context, "Your server is full, Change the server", Toast.LENGTH_LONG).show()
                }
                ServerStatus.SUCCESS -> {
                    Toast.makeText(context, "Connecting...", Toast.LENGTH_LONG).show()
                }
                ServerStatus.EMPTY -> {
                    Unit
                }
            }
        })
        mViewModel.categories.observe(viewLifecycleOwner, Observer { myApps: List<MyApp> ->
            myAppsAdapter.setMyAppList(myApps)
        })
        mViewModel.serverList.observe(viewLifecycleOwner, ::onServerList)
        mViewModel.configRes.observe(viewLifecycleOwner, ::onAppConfig)
        mViewModel.selectedServer.observe(viewLifecycleOwner, ::onSelectedServer)
        mViewModel.connectionStatus.observe(viewLifecycleOwner, ::onConnectionStatus)
        mViewModel.ciscoIp.observe(viewLifecycleOwner, ::onIpResponse)
        mViewModel.planRes.observe(viewLifecycleOwner, ::onGetPlan)
        // The view model publishes coroutine failures as a Throwable here, and onCheckPing decides
        // whether to show them.
        mViewModel.coroutineExceptionHandler.observe(viewLifecycleOwner, ::onCheckPing)
        mViewModel.userUsage.observe(viewLifecycleOwner, ::onUserUsage)
        mViewModel.getServerSuccess.observe(viewLifecycleOwner, ::onGetServerSuccess)
        mViewModel.speed.observe(viewLifecycleOwner, ::onSpeed)
        // A null count is treated as 0, so the badge is hidden; its text is set in every case.
        DownloadProfileService.activeCount.observe(viewLifecycleOwner, Observer { integer: Int? ->
            if (integer.orZero() > 0) {
                _binding?.connectedIps?.visible()
            } else {
                _binding?.connectedIps?.gone()
            }
            _binding?.connectedIps?.text = integer.toString()
        })

    }

    /**
     * Any list delivery, including null, enables the update button again; the snackbar appears
     * only for a user-requested refresh.
     */
    private fun onServerList(list: List<V2ray>?) {
        serverAdapter.submitList(list)
        binding.bottomSheetCountry.btnUpdate.isCheckable = true
        binding.bottomSheetCountry.btnUpdate.isEnabled = true
        if (showSnackUpdate) {
            (activity as MainAzulActivity).snackbar("Updated successfully!")
        }
        showSnackUpdate = false
    }

    /**
     * A null config hides the profile downloader. show_servers decides whether the server sheet is
     * visible, and the connect type and find-server views are always hidden.
     */
    private fun onAppConfig(res: GetConfigRes?) {
        if (res != null) {
            if (res.android?.ipEnable == true) {
                binding.profileDownloader.visible()
            } else {
                binding.profileDownloader.gone()
            }
        } else {
            binding.profileDownloader.gone()
        }
        if (res?.android?.show_servers == true) binding.bottomSheetCountry.rootBottomSheet.visible() else binding.bottomSheetCountry.rootBottomSheet.gone()

        binding.connectType.gone()
        binding.tvFindServer.gone()
    }

    /**
     * A null server is ignored, so the previous server stays on screen.
     */
    private fun onSelectedServer(v2ray: V2ray?) {
        if (v2ray != null) {
            binding.bottomSheetCountry.ivMainFlag.loadImageUrl(v2ray.flag)
            binding.bottomSheetCountry.tvCurrentServerName.text = v2ray.name
            binding.bottomSheetCountry.tvCurrentServerSubName.text = v2ray.subName
            // The premium check can return null, and only an explicit true shows the recharge
            // message.
            if (v2ray.isPremiumServer() == true) {
                binding.bottomSheetCountry.tvIsFree.text = "Please recharge your account"
                binding.bottomSheetCountry.tvIsFree.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_red_accent_700))
            } else {
                binding.bottomSheetCountry.tvIsFree.text = "Your account is active"
                binding.bottomSheetCountry.tvIsFree.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color2))
            }
        }
    }

    /**
     * Until initCisco and initV2ray are both set, only per-tunnel Connected and Disconnected
     * events are recorded, and the UI shows connected if any tunnel is up. Once both are set, or
     * for any Connecting event, the full status handling below runs.
     */
    private fun onConnectionStatus(status: MainViewModel.ConnectionStatus?) {

        Log.e("connectionStatus1", status.toString())
        if ((initCisco && initV2ray) || (status is MainViewModel.ConnectionStatus.Connecting)) {
            Log.e("connectionStatus2", status.toString())
            // Republishes the status to the app-wide LiveData; postValue also works when called
            // off the main thread.
            AzulApplication.connectionStatus.postValue(status)
            if (status is MainViewModel.ConnectionStatus.FullConnected) {
                // Schedules background work before switching the UI to connected.
                enqueueWork()
                onConnected(status.type)
            } else if (status is MainViewModel.ConnectionStatus.Connected) {

                // During a scan, Connected events leave the UI and the ad state untouched.
                if (mViewModel.isScan) {
                    return
                }

                // Cancels a pending showAd reset left from an earlier Connected event.
                checkConnectionJob?.cancel()
                checkConnectionJob = null
                // For the cisco tunnel, the IP spinner is hidden and the selected server's ip
                // field is shown after passing through decrypt. A failure is recorded and the old
                // text stays.
                if (status.type=="cisco"){
                    binding.pbIp.gone()
                    try {
                        binding.tvIp.text = mViewModel.selectedServer.value?.ip?.let { it1 ->
                            decrypt(requireContext(),
                                it1
                            )
                        }
                    } catch (e: Exception) {
                        e.recordPrintStackTrace()
                    }


                }
                // A rewarded ad loads only when this is not the first connect, ads are enabled or
                // no config is stored, and no load has already happened for this event.
                activity?.let {
                    MobileAds.initialize(it) { }
                    if (preferencesManager.isFirstConnect() == false) {
                        val config = preferencesManager.config
                        if ((config == null || config.ads) && showAd.not()) {
                            // skips loading by itself when ads are turned off in the config
                            admobRewarded.loadRewardedAd(it)
                            showAd = true
                        }
                    }
                }

                // After 3 seconds showAd is cleared so a later Connected event can load an ad
                // again. The job is kept in coroutineJobs and in checkConnectionJob so it can be
                // cancelled.
                val job = mViewModel.viewModelScope.launch {
                    delay(3000)
                    showAd = false
                }
                mViewModel.coroutineJobs.add(job)
                checkConnectionJob = job
            } else if (status is MainViewModel.ConnectionStatus.Connecting) {
                // The Connecting state turns every status view yellow and allows a new ad load.
                showAd = false
                binding.tvConnectStatus.text = "Starting..."
                binding.tvConnectStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_yellow_500))
                binding.tvPlanStatus.text = "Connecting..."
                binding.tvPlanStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_yellow_500))
                binding.shadowView.setBackgroundClr(ContextCompat.getColor(requireContext(), R.color.material_yellow_500))
                binding.shadowView.shadowColor = ContextCompat.getColor(requireContext(), R.color.material_yellow_500)
                binding.ivConnectStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.material_yellow_500), PorterDuff.Mode.SRC_IN)

                binding.layoutRipplepulse.updateRippleColor(ContextCompat.getColor(requireContext(), R.color.material_yellow_500), "0")
            } else if (status is MainViewModel.ConnectionStatus.Disconnected) {
                onDisconnected()
            }
        } else {


            // v2ray and ssh share one flag, and cisco has its own. Either one reporting Connected
            // or Disconnected marks that type as initialised.
            if (status is MainViewModel.ConnectionStatus.Connected && (status.type == "v2ray" || status.type == "ssh")) {
                initV2ray = true
                v2rayConnect = true
                AzulApplication.connectionStatus.postValue(status)

            } else if (status is MainViewModel.ConnectionStatus.Connected && status.type == "cisco") {
                initCisco = true
                ciscoConnect = true
                AzulApplication.connectionStatus.postValue(status)
            }
            if (status is MainViewModel.ConnectionStatus.Disconnected && (status.type == "v2ray" || status.type == "ssh")) {
                initV2ray = true
                v2rayConnect = false

            } else if (status is MainViewModel.ConnectionStatus.Disconnected && status.type == "cisco") {
                initCisco = true
                ciscoConnect = false
            }



            Log.e("connectionStatus0", initV2ray.toString() + "==" + initV2ray)

            // With v2ray Connected and cisco Disconnected, v2rayConnect is true and ciscoConnect
            // is false, so only onConnected("") runs. When both are false, only onDisconnected
            // runs.
            if ((ciscoConnect== false && v2rayConnect==false) )
            {onDisconnected()}
            if ((ciscoConnect || v2rayConnect))
                onConnected("")
        }
    }

    /**
     * The IP spinner is hidden even when the response is null, and the last IP text is kept.
     */
    private fun onIpResponse(res: IpResponse?) {
        if (res != null) {
            binding.tvIp.text = res.query
        }
        binding.pbIp.gone()
    }

    /**
     * A Connected session whose plan reports a negative daysRemaining, for example -1, is toggled
     * off through toggleConnect.
     */
    private fun onGetPlan(response: GetPlanRes?) {
        binding.pbPlan.gone()
        binding.tvPlanStatus.text = response?.daysRemaining.toString()

        if (response != null && response.daysRemaining.orZero() < 0 && mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connected) {
            toggleConnect()
        }
    }

    /**
     * Only errors whose message contains "please" show a dialog. The dialog cannot be cancelled
     * and has just an Update button with no action.
     */
    private fun onCheckPing(throwable: Throwable?) {
        if (throwable != null && throwable.message.toString().contains("please")) {
            val dialog = CustomDialog.build(requireActivity())
            dialog.title("Error", R.color.black)
            dialog.description(throwable.message.toString(), R.color.black)
            dialog.type(4)
            dialog.hideNegativeButton()
            dialog.position()
            dialog.onPositive("Update", false) { }
            dialog.setCancelable(false)
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and has a single Ok button, only when the daily
     * usage limit flag is true.
     */
    private fun onUserUsage(isMaxUsage: Boolean?) {
        if (isMaxUsage == true) {
            val dialog = CustomDialog.build(requireActivity())
            dialog.title("Error", R.color.black)
            dialog.description("You have reached the maximum usage for today. Please try again later.", R.color.black)
            dialog.type(4)
            dialog.hideNegativeButton()
            dialog.position()
            dialog.onPositive("Ok", false) { }
            dialog.setCancelable(false)
        }
    }

    /**
     * The current-config spinner is hidden only on an explicit true.
     */
    private fun onGetServerSuccess(success: Boolean?) {
        if (success == true) {
            binding.bottomSheetCountry.pbCurrentConfig.gone()
        }
    }

    /**
     * formatFileSize gives text such as "1.5 MB", which is split on the space into "1.5" and "MB".
     * A null rate counts as 0. Any exception, such as a result without a space, leaves the
     * previous values on screen.
     */
    private fun onSpeed(speedDisplayData: SpeedDisplayData?) {
        try {
            val tx = Formatter.formatFileSize(context, speedDisplayData?.txRateProxy.orZero())
            val rx = Formatter.formatFileSize(context, speedDisplayData?.rxRateProxy.orZero())
            val upLoad = tx.split(" ")[0]
            val upLoadUnit = tx.split(" ")[1]
            val downLoad = rx.split(" ")[0]
            val downLoadUnit = rx.split(" ")[1]
            binding.tvUpload.text = upLoad
            binding.tvDownload.text = downLoad
            binding.tvUploadUnit.text = upLoadUnit
            binding.tvDownloadUnit.text = downLoadUnit

        } catch (_: Exception) {
        }
    }

    /**
     * Holds the 3-second showAd reset job started by the last Connected event.
     */
    private var checkConnectionJob: Job? = null
    /**
     * These flags mark whether each tunnel type has reported at least once; onConnectionStatus
     * keeps the simple per-tunnel handling until both are true.
     */
    private var initCisco = false
    private var initV2ray = false
    /**
     * Turns the status text, shadow, icon and pulse green and hides the loading spinner. The view
     * updates do nothing once the view has been destroyed.
     */
    fun onConnected(type: String) {

        _binding?.tvConnectStatus?.text = "Connected"
        _binding?.pbConnectLoading?.gone()
        _binding?.tvConnectStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_green_600))
        _binding?.tvPlanStatus?.text = "Connected"
        _binding?.tvPlanStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_green_600))
        _binding?.shadowView?.setBackgroundClr(ContextCompat.getColor(requireContext(), R.color.material_green_600))
        _binding?.shadowView?.shadowColor = ContextCompat.getColor(requireContext(), R.color.material_green_600)
        _binding?.ivConnectStatus?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.material_green_600), PorterDuff.Mode.SRC_IN)
        _binding?.layoutRipplepulse?.updateRippleColor(ContextCompat.getColor(requireContext(), R.color.material_green_600), "1f")


    }

    /**
     * Turns the status views red and shows "Tap to Connect" and "Not Connected".
     */
    fun onDisconnected() {


        _binding?.tvConnectStatus?.text = "Tap to Connect"
        _binding?.pbConnectLoading?.gone()

        _binding?.tvConnectStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_red_500))
        _binding?.shadowView?.setBackgroundClr(ContextCompat.getColor(requireContext(), R.color.material_red_500))
        _binding?.shadowView?.shadowColor = ContextCompat.getColor(requireContext(), R.color.material_red_500)
        _binding?.ivConnectStatus?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.material_red_500), PorterDuff.Mode.SRC_IN)

        _binding?.tvPlanStatus?.text = "Not Connected"
        _binding?.tvPlanStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_red_500))
        _binding?.layoutRipplepulse?.updateRippleColor(ContextCompat.getColor(requireContext(), R.color.material_red_500), "0")
    }

    /**
     * Without a usable server id, binding or app config, it only requests the profile for the
     * current connect type and returns. Otherwise it shows yellow "Disconnecting..." and asks the
     * view model to toggle on the IO dispatcher.
     */
    fun toggleConnect() {
        vpnHelper=VPNHelper(context)

        if (getSelectedServer() == null || _binding == null || getSelectedServer()?.id == -1 || (getSelectedServer()?.id == null) || (mViewModel.configRes.value == null)) {
            if (connectType.equals(ConnectType.OpenVPN))
                getSelectedServer()?.let { mViewModel.getOpenVPNFile(it) }
            else
                getSelectedServer()?.let { mViewModel.getClash(it) }


            return
        }

        _binding?.tvConnectStatus?.text = "Disconnecting..."
        _binding?.tvConnectStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_yellow_500))
        _binding?.tvPlanStatus?.text = "Disconnecting..."
        _binding?.tvPlanStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_yellow_500))
        _binding?.shadowView?.setBackgroundClr(ContextCompat.getColor(requireContext(), R.color.material_yellow_500))
        _binding?.shadowView?.shadowColor = ContextCompat.getColor(requireContext(), R.color.material_yellow_500)
        _binding?.ivConnectStatus?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.material_yellow_500), PorterDuff.Mode.SRC_IN)

        _binding?.layoutRipplepulse?.updateRippleColor(ContextCompat.getColor(requireContext(), R.color.material_yellow_500), "0")
        // The toggle is skipped when the app-wide status equals a Connecting value for v2ray built
        // with this binding, so a connect already in progress is not toggled again.
        lifecycleScope.launch(Dispatchers.IO) {
            if (AzulApplication.connectionStatus.value != MainViewModel.ConnectionStatus.Connecting(
                    type = "v2ray",
                    binding = _binding
                )
            ) {
                mViewModel.toggleConnect(_binding)
            }
        }
    }

    /**
     * When ads are tagged as child-directed, allows sensor rotation while the fragment is paused
     * and records that for onResume.
     */
    override fun onPause() {
        super.onPause()
        if (MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE) {
            hasResetScreen = true
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    /**
     * Locks portrait when the advertiser id is non-empty. Otherwise it uses sensor orientation,
     * except right after the paused case, which already set sensor.
     */
    override fun onResume() {
        super.onResume()
        if (hasResetScreen) {
            hasResetScreen = false
            //Lock your screen orientation to portrait
            if (AppConf.azul_advertiser_id.isNotEmpty()) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            if (AppConf.azul_advertiser_id.isNotEmpty()) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }

        // Refreshes the plan unless the status equals Disconnected(""); a null status counts as
        // disconnected and skips the refresh.
        if (mViewModel.connectionStatus.value?.equals(MainViewModel.ConnectionStatus.Disconnected(""))?.not()
                .orFalse() //if not disconnected
        ) {
            getSelectedServer()?.let { mViewModel.getPlan(it) }
        }
    }


    /**
     * Removes this fragment's observers from the shared cisco config and stops the pulse before
     * the view is torn down, then still requests a plan refresh.
     */
    override fun onDestroyView() {
        AzulApplication.ciscoConf.removeObservers(this)
        _binding?.layoutRipplepulse?.stopRipple()
        super.onDestroyView()
        getSelectedServer()?.let { mViewModel.getPlan(it) }
    }

    /**
     * Assigned in each onStart from the view model's purchase helper.
     */
    private lateinit var billingClient: BillingClient
    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Clears the drawer's animator and resets its scroll each time the fragment becomes
        // visible.
        _binding?.bottomSheetCountry?.bottomDrawerLayout?.itemAnimator = null
        _binding?.bottomSheetCountry?.bottomDrawerLayout?.scrollY = 0

        billingClient= mViewModel.myPurches.createBillingClient(this.requireContext())

        activity?.let {
            // A new rewarded ad object is built on each start. When its status reaches Finished,
            // the UI is set to connected using the type held in SystemCache, or "" if there is
            // none.
            admobRewarded = AdmobRewarded(it, BuildConfig.admob_rewarded_id, BuildConfig.admob_app_id, this)
            admobRewarded.status.observe(viewLifecycleOwner) { status: AdStatus ->

                if (status is AdStatus.Finished) {
                    onConnected(SystemCache.ConnectionStatus.value?.peekContent()?.type ?: "")
                }
                return@observe

            }
        }

    }
}
