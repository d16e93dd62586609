/*
 * Runs one of several click actions on MainFragment, chosen by classId. The actions are refreshing
 * configs, starting a connection, asking for overlay permission, toggling the country bottom
 * sheet, cancelling a connect in progress, handling the connect button, opening the store page and
 * finishing the activity. The connect path (5) checks for Wi-Fi or cellular transport first. It
 * then either asks whether to stop a pending connect, which re-enters this class with classId 4,
 * or toggles the connection.
 */
package azul.ui.homei

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import azul.extensions.recordPrintStackTrace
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
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MainFragmentInitViewClosure3(
    private val fragment: MainFragment,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            when (classId) {
                0 -> {
                    // Shows progress and disables the update button, so it cannot be pressed
                    // again, then asks the view model to call its APIs.
                    binding.bottomSheetCountry.pbCurrentConfig.visibility = View.VISIBLE
                    showSnackUpdate=true
                    binding.bottomSheetCountry.btnUpdate.isCheckable=false
                    binding.bottomSheetCountry.btnUpdate.isEnabled=false
                    mViewModel.callApis()
                }
                1 -> {
                    startConnect()
                }
                2 -> {
                    try {
                        // If starting the overlay-permission screen throws, the error is logged
                        // and the connection starts anyway.
                        startActivity(
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity?.packageName))
                        )
                    } catch (e: Exception) {
                        e.recordPrintStackTrace()
                        startConnect()
                    }
                }
                3 -> {
                    // Only the collapsed and expanded states flip; dragging or settling leaves the
                    // sheet alone. The !! throws if bottomSheetBehavior is null.
                    if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED

                    } else if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                4 -> {
                    mViewModel.isScan = false
                    disconnectAll()
                    mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Disconnected("v2ray"))
                }
                5 -> {
                    // Without an attached activity the network check is skipped and the connect
                    // logic below still runs.
                    activity?.let {
                        val conn = it
                        val con =
                            conn.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        var isWiFi = false

                        // From API 23 the active network's transport is checked, and older
                        // versions use activeNetworkInfo's type; with no active network the flag
                        // stays false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val nw = con.activeNetwork
                            val actNw = nw?.let { l -> con.getNetworkCapabilities(l) }
                            if (actNw != null) isWiFi =
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        } else {
                            isWiFi = con.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
                        }
                        val con2 =
                            conn.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        var isMobile = false

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val nw = con2.activeNetwork
                            val actNw = nw?.let { l -> con2.getNetworkCapabilities(l) }
                            if (actNw != null) isMobile =
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        } else {
                            isMobile = con2.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
                        }

                        // Only the first offline attempt shows the dialog and returns. The counter
                        // is then 1, so a second tap goes on to connect anyway.
                        if (!isMobile && !isWiFi && numberOfTryToConnectWithoutNetwork < 1) {
                            numberOfTryToConnectWithoutNetwork++
                            BeautifulDialog.build(requireActivity()).apply {
                                title("Network")
                                description("Wifi or Mobile data is not enabled. Please check if your Wifi or mobile data is enabled and try again.")
                                type(Type.ERROR)
                                position(Position.BOTTOM)
                                hideNegativeButton()
                                onPositive("OK", true)
                            }
                            return
                        }

                    }
                    // Resetting the count here means a later offline tap warns again.
                    numberOfTryToConnectWithoutNetwork = 0
                    // A connect in progress is detected by either the Connecting status or the
                    // label reading Starting...; in that case the user is asked before anything is
                    // stopped.
                    if (mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connecting ||
                        binding.tvConnectStatus.text == "Starting..."
                    ) {
                        try {
                            BeautifulDialog.build(requireActivity()).apply {
                                title("Connecting...")
                                description("Are you sure you want to stop connecting process?")
                                type(Type.WARNING)
                                position(Position.BOTTOM)
                                onPositive("Yes", true, MainFragmentInitViewClosure3(fragment, 4))
                                onNegative("No", true, MainFragmentInitViewNoOp.instance0)
                            }
                        } catch (e: Exception) {
                            e.recordPrintStackTrace()
                        }
                    } else {
                        mViewModel.isScan = false
                        toggleConnect()
                    }
                }
                6 -> {
                    // Opens the store details page for this app's package name.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity?.packageName)
                        )
                    )
                }
                else -> {
                    activity?.finish()
                }
            }
        }
    }
}
