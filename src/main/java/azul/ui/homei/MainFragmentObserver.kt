/*
 * Turns one callback shape into many home-screen reactions. Each instance wraps a receiver, either
 * MainFragment or MainAzulActivity. The generic invoke(Any?) switches on classId and casts the
 * incoming value. It then either handles the value inline or forwards it to a typed overload for
 * Boolean, GetConfigRes or Throwable, which switches on classId again. Receivers are cast without
 * checks, so a classId paired with the wrong receiver type throws ClassCastException. The
 * connection-status branch keeps state on the fragment across calls (initCisco, initV2ray,
 * ciscoConnect, v2rayConnect, checkConnectionJob, showAd) and republishes statuses to
 * AzulApplication.connectionStatus.
 */
package azul.ui.homei

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.format.Formatter
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.viewModelScope

import azul.AzulApplication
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
import azul.extensions.recordPrintStackTrace
import azul.extensions.gone
import azul.extensions.loadImageUrl
import azul.extensions.orZero
import azul.network.models.config.GetConfigRes
import azul.network.models.config.GetPlanRes
import azul.network.models.config.V2ray
import azul.network.models.ip.IpResponse
import azul.network.models.login.LoginRes
import azul.storage.sharedpreferences.PreferencesManager
import azul.vpn.android.R

import com.google.android.gms.ads.MobileAds

import io.nekohasekai.extensions.decrypt
import io.nekohasekai.sagernet.aidl.SpeedDisplayData

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// classId selects which observer callback of the receiver this instance stands for
class MainFragmentObserver(private val classId: Int, private val receiver: Any) : (Any?) -> Unit {

    /**
     * Boolean overload, reached from the generic invoke for classIds 7 and 8. In both branches a
     * null or false value does nothing; only true acts.
     */
    fun invoke(enabled: Boolean?) {
        when (classId) {
            // classId 7: true means the daily usage limit is reached. The only button calls
            // finishAffinity, which closes every activity of the task. dismissOnClick false
            // together with setCancelable(false) leaves the user no other way out of the dialog.
            7 -> {
                val r = receiver as MainFragment
                if (enabled == true) {
                    val dialog = BeautifulDialog.build(r.requireActivity())
                    dialog.title("Error")
                    dialog.description("You have reached the maximum usage for today. Please try again later.")
                    dialog.type(Type.ERROR)
                    dialog.hideNegativeButton()
                    dialog.position(Position.BOTTOM)
                    dialog.onPositive(
                        buttonText = "Ok",
                        dismissOnClick = false,
                        action = {
                            r.requireActivity().finishAffinity()
                        }
                    )
                    dialog.setCancelable(false)
                }
            }
            else -> {
                // Any other classId (8 from the generic invoke) treats true as the signal to hide
                // the current-config progress bar in the country bottom sheet.
                val r = receiver as MainFragment
                if (enabled == true) {
                    r.binding.bottomSheetCountry.pbCurrentConfig.gone()
                }
            }
        }
    }

    /**
     * Implements the (Any?) -> Unit function type. Each branch casts value to the type its
     * producer is expected to emit, so a mismatched emission throws ClassCastException instead of
     * being skipped.
     */
    override operator fun invoke(value: Any?) {
        when (classId) {
            // classId 0 receives a new server list. submitList receives the list as is, even when
            // null. serverAdapter must already be assigned, because it is dereferenced with !!.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<V2ray>?
                val r = receiver as MainFragment
                r.serverAdapter!!.submitList(list)
                // This success path and the Throwable else branch both re-enable the update
                // button, so either outcome of a server refresh leaves it usable.
                r.binding.bottomSheetCountry.btnUpdate.isCheckable = true
                r.binding.bottomSheetCountry.btnUpdate.isEnabled = true
                // showSnackUpdate is consumed once. The snackbar appears only when the flag was
                // set, and the flag is cleared afterwards so later list emissions stay silent.
                if (r.showSnackUpdate) {
                    (r.activity as MainAzulActivity?)!!.snackbar("Updated successfully!").show()
                }
                r.showSnackUpdate = false
                return
            }
            // classIds 1, 2, 4, 5, 7 and 8 only cast and forward to a typed overload, which checks
            // classId a second time to pick its branch.
            1 -> {
                invoke(value as GetConfigRes?)
                return
            }
            2 -> {
                invoke(value as Throwable?)
                return
            }
            // classId 3 runs on the activity and shows the user's warn_msg at most once while
            // isShowWarnMsg stays true. A null result, missing user or empty message leaves the
            // flag unset, so a later login result can still show the message.
            3 -> {
                val loginRes = value as LoginRes?
                val r = receiver as MainAzulActivity
                if (!r.isShowWarnMsg && loginRes != null) {
                    val warnMsg = loginRes.user?.warn_msg
                    if (warnMsg != null && warnMsg.isNotEmpty()) {
                        // The flag is set before the dialog is built, so repeated emissions of the
                        // same login result do not stack dialogs.
                        r.isShowWarnMsg = true
                        val dialog = BeautifulDialog.build(r)
                        dialog.title(r.getString(R.string.app_name))
                        dialog.description(warnMsg)
                        dialog.type(Type.SUCCESS)
                        dialog.position(Position.BOTTOM)
                        dialog.hideNegativeButton()
                        dialog.onPositive(buttonText = "OK", dismissOnClick = true, action = {})
                    }
                }
                return
            }
            4 -> {
                invoke(value as Throwable?)
                return
            }
            5 -> {
                invoke(value as Throwable?)
                return
            }
            // classId 6 ignores value entirely. It only calls getAppConfig(true) inside the view
            // model's scope, so the request is bound to the view model's lifetime rather than the
            // fragment's view.
            6 -> {
                val r = receiver as MainFragment
                r.mViewModel.viewModelScope.launch {
                    r.mViewModel.getAppConfig(true)
                }
                return
            }
            7 -> {
                invoke(value as Boolean?)
                return
            }
            8 -> {
                invoke(value as Boolean?)
                return
            }
            // classId 9 handles connection status. Until both initCisco and initV2ray are true,
            // each tunnel type's result is only recorded and combined in the else branch.
            // Connecting bypasses that gate so the yellow starting state appears immediately.
            9 -> {
                val connectionStatus = value as MainViewModel.ConnectionStatus?
                val r = receiver as MainFragment
                Log.e("connectionStatus1", connectionStatus.toString())
                if ((r.initCisco && r.initV2ray) || connectionStatus is MainViewModel.ConnectionStatus.Connecting) {
                    Log.e("connectionStatus2", connectionStatus.toString())
                    // Past the gate, every status, including null, is republished to the
                    // application-wide value. postValue may be called from any thread, and if
                    // several values arrive before the main thread runs, only the latest is
                    // delivered.
                    AzulApplication.connectionStatus.postValue(connectionStatus)
                    if (connectionStatus is MainViewModel.ConnectionStatus.FullConnected) {
                        r.enqueueWork()
                        // FullConnected schedules the background work first, then updates the UI
                        // with the reported connection type.
                        r.onConnected(connectionStatus.type)
                    } else if (connectionStatus is MainViewModel.ConnectionStatus.Connected) {
                        // While the view model is scanning, a Connected status is published but
                        // otherwise ignored here, so no polling loop or ad load starts during a
                        // scan.
                        if (!r.mViewModel.isScan) {
                            // Cancels any earlier polling loop so only one getData loop runs per
                            // connection; without this, each Connected emission would add another
                            // 5-second loop.
                            val activeJob = r.checkConnectionJob
                            if (activeJob != null) {
                                activeJob.cancel()
                                r.checkConnectionJob = null
                            }
                            // For the cisco type, the shown IP is the selected server's stored ip,
                            // decrypted locally, rather than a lookup result. A null server or ip
                            // sets the text to null; a decrypt failure is recorded and leaves the
                            // previous text.
                            if (connectionStatus.type == "cisco") {
                                r.binding.pbIp.gone()
                                try {
                                    r.binding.tvIp.text = r.mViewModel.selectedServer.value?.ip?.let {
                                        r.requireContext().decrypt(it)
                                    }
                                } catch (e: Exception) {
                                    e.recordPrintStackTrace()
                                }
                            }
                            val activity = r.activity
                            if (activity != null) {
                                // The ad SDK is initialised on each Connected with an attached
                                // activity. A rewarded ad is loaded only after the first connect
                                // and only when the config does not set ads to false; a null
                                // config or null ads counts as enabled. showAd blocks a second
                                // load until a Connecting status clears it.
                                MobileAds.initialize(activity) {}
                                if (r.preferencesManager.isFirstConnect == false) {
                                    if (r.preferencesManager.config?.ads != false && !r.showAd) {
                                        r.admobRewarded.loadRewardedAd(activity)
                                        r.showAd = true
                                    }
                                }
                            }
                            // Polling loop: getData runs once immediately and then every 5000 ms
                            // until the job is cancelled. A detached activity makes each call a
                            // no-op but does not stop the loop.
                            val job = r.mViewModel.viewModelScope.launch {
                                (r.activity as MainAzulActivity?)?.getData()
                                while (isActive) {
                                    delay(5000)
                                    (r.activity as MainAzulActivity?)?.getData()
                                }
                            }
                            // The job is kept in the view model's coroutineJobs list and in
                            // checkConnectionJob; the next Connected uses checkConnectionJob to
                            // cancel it.
                            r.mViewModel.coroutineJobs.add(job)
                            r.checkConnectionJob = job
                            // Starts a second coroutine in the view model scope with the fragment
                            // and this status. It runs alongside the polling job and is not added
                            // to coroutineJobs.
                            r.mViewModel.viewModelScope.launch(block = MainFragmentOnConnectionStatusClosure2(r, connectionStatus))
                        }
                    } else if (connectionStatus is MainViewModel.ConnectionStatus.Connecting) {
                        // Connecting clears showAd so the next Connected may load a rewarded ad
                        // again. It then paints the status texts, shadow, icon and ripple in the
                        // same yellow.
                        r.showAd = false
                        r.binding.tvConnectStatus.text = "Starting..."
                        r.binding.tvConnectStatus.setTextColor(getColor(r.requireContext(), R.color.material_yellow_500))
                        r.binding.tvPlanStatus.text = "Connecting..."
                        r.binding.tvPlanStatus.setTextColor(getColor(r.requireContext(), R.color.material_yellow_500))
                        r.binding.shadowView.setBackgroundClr(getColor(r.requireContext(), R.color.material_yellow_500))
                        r.binding.shadowView.setShadowColor(getColor(r.requireContext(), R.color.material_yellow_500))
                        r.binding.ivConnectStatus.setColorFilter(getColor(r.requireContext(), R.color.material_yellow_500), PorterDuff.Mode.SRC_IN)
                        r.binding.layoutRipplepulse.updateRippleColor(getColor(r.requireContext(), R.color.material_yellow_500), "0")
                    } else if (connectionStatus is MainViewModel.ConnectionStatus.Disconnected) {
                        r.onDisconnected()
                    }
                } else {
                    // Before both types have reported, Connected and Disconnected mark their type
                    // as initialised and record whether it is up; v2ray and ssh share the v2ray
                    // flags. Only Connected is republished in this branch, Disconnected is not.
                    if (connectionStatus is MainViewModel.ConnectionStatus.Connected) {
                        if (connectionStatus.type == "v2ray" || connectionStatus.type == "ssh") {
                            r.initV2ray = true
                            r.v2rayConnect = true
                            AzulApplication.connectionStatus.postValue(connectionStatus)
                        }
                        if (connectionStatus.type == "cisco") {
                            r.initCisco = true
                            r.ciscoConnect = true
                            AzulApplication.connectionStatus.postValue(connectionStatus)
                        }
                    }
                    if (connectionStatus is MainViewModel.ConnectionStatus.Disconnected) {
                        if (connectionStatus.type == "v2ray" || connectionStatus.type == "ssh") {
                            r.initV2ray = true
                            r.v2rayConnect = false
                        }
                        if (connectionStatus.type == "cisco") {
                            r.initCisco = true
                            r.ciscoConnect = false
                        }
                    }
                    Log.e("connectionStatus0", "${r.initV2ray}==${r.initV2ray}")
                    // The combined flags decide the UI: both down calls onDisconnected, and either
                    // up calls onConnected with an empty type. Example: cisco Disconnected, then
                    // v2ray Connected, leaves ciscoConnect false and v2rayConnect true, so the UI
                    // shows connected. A null status or one of another type still reaches this
                    // check with the flags unchanged.
                    if (!r.ciscoConnect && !r.v2rayConnect) {
                        r.onDisconnected()
                    }
                    if (r.ciscoConnect || r.v2rayConnect) {
                        r.onConnected("")
                    }
                }
                return
            }
            // classId 10: a lookup result fills the IP and country labels. The IP progress bar is
            // hidden for null as well, so it stops whether or not the lookup succeeded.
            10 -> {
                val ipResponse = value as IpResponse?
                val r = receiver as MainFragment
                if (ipResponse != null) {
                    r.binding.tvIp.text = ipResponse.query
                    r.binding.textView5.text = ipResponse.country + " \uD83D\uDCCD"
                }
                r.binding.pbIp.gone()
                return
            }
            // classId 11: a selected server fills the bottom-sheet header. The account text
            // depends only on isPremiumServer, where null counts as not premium. A null server
            // leaves the previous header in place.
            11 -> {
                val server = value as V2ray?
                val r = receiver as MainFragment
                if (server != null) {
                    r.binding.bottomSheetCountry.ivMainFlag.loadImageUrl(server.flag)
                    r.binding.bottomSheetCountry.tvCurrentServerName.text = server.name
                    r.binding.bottomSheetCountry.tvCurrentServerSubName.text = server.subName
                    if (server.isPremiumServer == true) {
                        r.binding.bottomSheetCountry.tvIsFree.text = "Please recharge your account"
                        r.binding.bottomSheetCountry.tvIsFree.setTextColor(getColor(r.requireContext(), R.color.material_red_accent_700))
                    } else {
                        r.binding.bottomSheetCountry.tvIsFree.text = "Your account is active"
                        r.binding.bottomSheetCountry.tvIsFree.setTextColor(getColor(r.requireContext(), R.color.app_color2))
                    }
                }
                return
            }
            // classId 12 shows the proxy upload and download rates. formatFileSize yields a number
            // and a unit joined by a space, which are split into separate number and unit labels.
            // A null speed is shown as a zero rate.
            12 -> {
                val speed = value as SpeedDisplayData?
                val r = receiver as MainFragment
                // A formatted string without a space makes index 1 out of range. Any such
                // exception is caught, and the labels keep their previous values.
                try {
                    val fileUpSize = Formatter.formatFileSize(r.getContext(), speed?.txRateProxy ?: 0L)
                    val fileDownloadSize = Formatter.formatFileSize(r.getContext(), speed?.rxRateProxy ?: 0L)
                    val fileUpSizeFl = fileUpSize.split(" ")[0]
                    val fileUpSizeSp = fileUpSize.split(" ")[1]
                    val fileDownloadSizeFl = fileDownloadSize.split(" ")[0]
                    val fileDownloadSizeSp = fileDownloadSize.split(" ")[1]
                    r.binding.tvUpload.text = fileUpSizeFl.toString()
                    r.binding.tvDownload.text = fileDownloadSizeFl.toString()
                    r.binding.tvUploadUnit.text = fileUpSizeSp.toString()
                    r.binding.tvDownloadUnit.text = fileDownloadSizeSp.toString()
                } catch (e: Exception) {
                }
                return
            }
            // classId 13: a plan with negative daysRemaining toggles a Connected connection.
            // Example: -1 while Connected calls toggleConnect, while 0 does not. Null counts as 0
            // through orZero and does not qualify. The plan progress bar is hidden in every case.
            13 -> {
                val plan = value as GetPlanRes?
                val r = receiver as MainFragment
                r.binding.pbPlan.gone()
                if (plan != null && plan.daysRemaining.orZero() < 0) {
                    if (r.mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connected) {
                        r.toggleConnect()
                    }
                }
                return
            }
            else -> {
                invoke(value as GetConfigRes?)
                return
            }
        }
    }

    /**
     * GetConfigRes overload, reached for classId 1 on the activity and for any classId the generic
     * invoke does not list, on the fragment. In the activity branch, a null result or a missing
     * android section does nothing.
     */
    fun invoke(res: GetConfigRes?) {
        when (classId) {
            1 -> {
                val r = receiver as MainAzulActivity
                if (res != null) {
                    val android = res.android
                    if (android != null) {
                        // A config with an android section cancels the activity's pending
                        // checkConnection job.
                        r.checkConnection?.cancel()
                        r.checkConnection = null
                        val supportLink = android.support_link
                        if (supportLink != null && supportLink.isNotEmpty()) {
                            r.binding.ivSupport.visibility = View.VISIBLE
                        } else {
                            r.binding.ivSupport.gone()
                        }
                        // The android section is written under the CONFIG key, then baseUrl is
                        // read from preferenceManager.config. When that yields null, the stored
                        // baseUrl is left as it was.
                        PreferencesManager.write(r.preferenceManager.prefs, "CONFIG", android)
                        val baseUrl = r.preferenceManager.config?.baseUrl
                        if (baseUrl != null) {
                            r.preferenceManager.baseUrl = baseUrl
                        }
                        // Availability and version dialogs run only while hasVersionChecked is
                        // false, so later config refreshes only update the support icon and the
                        // stored config.
                        if (!r.hasVersionChecked) {
                            r.hasVersionChecked = true
                            // available == false blocks the app: the dialog cannot be cancelled
                            // and its only button finishes the activity. A null value counts as
                            // available.
                            if (android.available == false) {
                                val dialog = BeautifulDialog.build(r)
                                dialog.title(r.getString(R.string.app_name))
                                dialog.description(android.warningMessage.toString())
                                dialog.type(Type.INFO)
                                dialog.position(Position.BOTTOM)
                                dialog.onPositive(
                                    buttonText = r.getString(R.string.global_ok),
                                    dismissOnClick = true,
                                    action = {
                                        r.finish()
                                    }
                                )
                                dialog.hideNegativeButton()
                                dialog.setCancelable(false)
                            } else {
                                val warningMessage = android.warningMessage
                                // When the app is available, a non-empty warning is shown as a
                                // dismissible notice. The version checks still run after it, so
                                // two dialogs may be built.
                                if (warningMessage != null && warningMessage.isNotEmpty()) {
                                    val dialog = BeautifulDialog.build(r)
                                    dialog.title(r.getString(R.string.app_name))
                                    dialog.description(warningMessage.toString())
                                    dialog.type(Type.INFO)
                                    dialog.position(Position.BOTTOM)
                                    dialog.hideNegativeButton()
                                    dialog.onPositive(buttonText = r.getString(R.string.global_ok), dismissOnClick = true)
                                    dialog.setCancelable(true)
                                }
                                // 333 is the version code of this build
                                if (333 < android.minVersion.orZero()) {
                                    // A minVersion above 333 forces an update: neither button
                                    // dismisses and cancel is off, so the dialog stays open.
                                    // Example: minVersion 340 takes this branch. A null minVersion
                                    // counts as 0 and cannot trigger it.
                                    val dialog = BeautifulDialog.build(r)
                                    dialog.title(r.getString(R.string.global_update))
                                    dialog.description(r.getString(R.string.app_new_application_update_is_available))
                                    dialog.type(Type.INFO)
                                    dialog.position(Position.BOTTOM)
                                    dialog.onPositive(
                                        buttonText = "Google",
                                        dismissOnClick = false,
                                        action = {
                                            r.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + r.packageName)))
                                        }
                                    )
                                    dialog.onNegative(
                                        buttonText = "Website",
                                        dismissOnClick = false,
                                        action = {
                                            r.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + r.packageName)))
                                        }
                                    )
                                    dialog.setCancelable(false)
                                } else if (333 < android.currentVersion.orZero()) {
                                    // When minVersion does not force an update, a currentVersion
                                    // above 333 offers an optional one. Example: minVersion 300
                                    // with currentVersion 340 lands here, and both buttons dismiss
                                    // the dialog.
                                    val dialog = BeautifulDialog.build(r)
                                    dialog.title(r.getString(R.string.global_update))
                                    dialog.description(r.getString(R.string.app_new_application_update_is_available))
                                    dialog.type(Type.INFO)
                                    dialog.position(Position.BOTTOM)
                                    dialog.onPositive(
                                        buttonText = "Google Play",
                                        dismissOnClick = true,
                                        action = {
                                            r.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + r.packageName)))
                                        }
                                    )
                                    dialog.onNegative(buttonText = "Remind later", dismissOnClick = true, action = {})
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Fragment branch: profileDownloader is shown only when ipEnable is true, and the
                // bottom sheet only when show_servers is true. Null fields or a null result hide
                // both.
                val r = receiver as MainFragment
                if (res != null) {
                    val android = res.android
                    if (android != null && android.ipEnable == true) {
                        r.binding.profileDownloader.visibility = View.VISIBLE
                    } else {
                        r.binding.profileDownloader.gone()
                    }
                } else {
                    r.binding.profileDownloader.gone()
                }
                if (res != null && res.android?.show_servers == true) {
                    r.binding.bottomSheetCountry.rootBottomSheet.visibility = View.VISIBLE
                } else {
                    r.binding.bottomSheetCountry.rootBottomSheet.gone()
                }
                // connectType and tvFindServer are hidden on every config emission, whatever its
                // content.
                r.binding.connectType.gone()
                r.binding.tvFindServer.gone()
            }
        }
    }

    /**
     * Throwable overload for classIds 2 and 4, plus every other classId (5 from the generic
     * invoke).
     */
    fun invoke(e: Throwable?) {
        when (classId) {
            // classId 2 on the activity: every emission, null included, cancels the view model's
            // tasks and checkConnection. It then either retries at once or asks the user first.
            2 -> {
                val r = receiver as MainAzulActivity
                r.viewModel.cancelAllTasks()
                r.checkConnection?.cancel()
                r.checkConnection = null
                val wifiManager = r.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Transport detection queries the active network's capabilities on API 23 and
                // above, and the NetworkInfo type below it. No active network counts as neither
                // wifi nor mobile.
                val isWifi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    wifiManager.getNetworkCapabilities(wifiManager.activeNetwork)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                } else {
                    wifiManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
                }
                val mobileManager = r.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val isMobile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mobileManager.getNetworkCapabilities(mobileManager.activeNetwork)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                } else {
                    mobileManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
                }
                // Without wifi or cellular, the first failure shows a dialog whose button retries
                // through getData, then returns without retrying on its own. The counter then
                // reaches 1, so later offline failures skip the dialog and call getData straight
                // away. Other transports, such as ethernet, count as offline here.
                if (!isWifi && !isMobile) {
                    val tries = r.numberOfTryToConnectWithoutNetwork
                    if (tries < 1) {
                        r.numberOfTryToConnectWithoutNetwork = tries + 1
                        val dialog = BeautifulDialog.build(r)
                        dialog.title(r.getString(R.string.network_er))
                        dialog.description(r.getString(R.string.wifi_or_mobile_data))
                        dialog.type(Type.ERROR)
                        dialog.hideNegativeButton()
                        dialog.position(Position.BOTTOM)
                        dialog.onPositive(
                            buttonText = "Try again",
                            dismissOnClick = true,
                            action = {
                                r.getData()
                            }
                        )
                        return
                    }
                }
                r.getData()
            }
            4 -> {
                val r = receiver as MainFragment
                // classId 4: only errors whose message contains "please" open the dialog; the
                // match is case-sensitive because ignoreCase is false. Other errors are ignored.
                // The dialog cannot be cancelled, and its button opens the store page.
                if (e != null && e.message.toString().contains("please", false)) {
                    val dialog = BeautifulDialog.build(r.requireActivity())
                    dialog.title("Error")
                    dialog.description(e.message.toString())
                    dialog.type(Type.ERROR)
                    dialog.hideNegativeButton()
                    dialog.position(Position.BOTTOM)
                    dialog.onPositive(
                        buttonText = "Update",
                        dismissOnClick = false,
                        action = {
                            r.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + r.requireContext().packageName)))
                        }
                    )
                    dialog.setCancelable(false)
                }
            }
            else -> {
                // Remaining classIds (5): a non-null error shows a snackbar and clears
                // _errorServer so the stored error is not handled again. It also hides the
                // progress bar and re-enables the update button.
                val r = receiver as MainFragment
                if (e != null) {
                    (r.activity as MainAzulActivity).snackbar("Couldn't update servers!").show()
                    r.mViewModel._errorServer.value = null
                    r.binding.bottomSheetCountry.pbCurrentConfig.gone()
                    r.binding.bottomSheetCountry.btnUpdate.isCheckable = true
                    r.binding.bottomSheetCountry.btnUpdate.isEnabled = true
                }
            }
        }
    }
}
