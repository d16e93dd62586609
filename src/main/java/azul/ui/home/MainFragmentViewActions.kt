/*
 * Runs one home-screen button action chosen by classId: refreshing configs, toggling the country
 * sheet, cancelling a connection, connecting, opening the store page, or finishing the activity.
 * Id 3 is the connect path. It checks for Wi-Fi or cellular and warns and counts when neither is
 * present. If a connection is already starting, it asks for confirmation; otherwise it toggles the
 * connection. That confirmation's Yes reuses this class with id 2, so cancelling shares the same
 * disconnect code.
 */
package azul.ui.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import azul.extensions.recordPrintStackTrace
import azul.extensions.visible
import azul.vpn.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda

class MainFragmentViewActions(
    private val fragment: MainFragment,
    private val classId: Int,
) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                // The progress bar is shown and the update button disabled before callApis, so
                // repeated taps cannot start further requests while the button stays off.
                fragment.binding.bottomSheetCountry.pbCurrentConfig.visible()
                fragment.showSnackUpdate = true
                fragment.binding.bottomSheetCountry.btnUpdate.isCheckable = false
                fragment.binding.bottomSheetCountry.btnUpdate.isEnabled = false
                fragment.mViewModel.callApis()
            }
            1 -> {
                // Only the collapsed and expanded states toggle; while the sheet is dragging,
                // settling or hidden, a tap does nothing.
                if (fragment.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (fragment.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            2 -> {
                // Scanning is cleared, all connections are torn down and the status is reset to
                // Disconnected with type "v2ray", matching the server-change flow.
                fragment.mViewModel.isScan = false
                fragment.disconnectAll()
                fragment.mViewModel.setConnectionStatus(
                    MainViewModel.ConnectionStatus.Disconnected(
                        "v2ray"
                    )
                )
            }
            3 -> {
                val activity = fragment.activity
                // With no activity, the network check is skipped and the connect logic below still
                // runs.
                if (activity != null) {
                    val connManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // API 23 and up read the active network's transports; older versions fall back
                    // to the type from activeNetworkInfo.
                    val Wifi: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNetwork = connManager.activeNetwork
                        val networkCapabilities = connManager.getNetworkCapabilities(activeNetwork)
                        networkCapabilities != null && networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        )
                    } else {
                        val networkInfo = connManager.activeNetworkInfo
                        networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
                    }

                    val connManager2 =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Only Wi-Fi and cellular are checked, so an active network using any other
                    // transport, such as ethernet, also counts as offline here.
                    val MobileData: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNetwork2 = connManager2.activeNetwork
                        val networkCapabilities = connManager2.getNetworkCapabilities(activeNetwork2)
                        networkCapabilities != null && networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                    } else {
                        val networkInfo2 = connManager2.activeNetworkInfo
                        networkInfo2 != null && networkInfo2.type == ConnectivityManager.TYPE_MOBILE
                    }

                    // Without any network, warn up to three times before trying anyway
                    if (!Wifi && !MobileData && fragment.numberOfTryToConnectWithoutNetwork < 3) {
                        // Offline taps with the count at 0, 1 and 2 each show this dialog and
                        // return; the fourth offline tap finds 3 and falls through to connecting.
                        fragment.numberOfTryToConnectWithoutNetwork += 1
                        val dialog = fragment.requireActivity().build()
                        dialog.title(
                            "Network",
                            color = R.color.black
                        )
                        dialog.description(
                            "Wifi or Mobile data is not enabled. Please check if your Wifi or mobile data is enabled and try again.",
                            color = R.color.black
                        )
                        dialog.type(4)
                        dialog.position()
                        dialog.hideNegativeButton()
                        dialog.onPositive("OK", true)
                        return
                    }
                }
                // Any tap that gets here resets the warning count, so the next offline attempt
                // warns again from zero.
                fragment.numberOfTryToConnectWithoutNetwork = 0
                // Either the Connecting status or the label reading "Starting..." counts as in
                // progress; in that case a tap offers to stop instead of toggling.
                if (fragment.mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connecting || fragment.binding.tvConnectStatus.text == "Starting...") {
                    // Failures while building the dialog are only recorded; for example,
                    // requireActivity throws IllegalStateException when the fragment is detached.
                    try {
                        val dialog = fragment.requireActivity().build()
                        dialog.title(
                            "Connecting...",
                            color = R.color.black
                        )
                        dialog.description(
                            "Are you sure you want to stop connecting process?",
                            color = R.color.black
                        )
                        dialog.type(3)
                        dialog.position()
                        dialog.onPositive("Yes", true, MainFragmentViewActions(fragment, 2))
                        dialog.onNegative(
                            text = "No",
                            onClicked = MainFragmentNoOp.INSTANCE
                        )
                    } catch (ex: Exception) {
                        recordPrintStackTrace(ex)
                    }
                } else {
                    fragment.mViewModel.isScan = false
                    fragment.toggleConnect()
                }
            }
            4 -> {
                // Opens this app's Play Store listing with a VIEW intent, using the activity's
                // package name.
                fragment.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + fragment.activity?.packageName
                        )
                    )
                )
            }
            else -> {
                // Every id not matched above finishes the activity, provided one is attached.
                if (fragment.activity != null) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
