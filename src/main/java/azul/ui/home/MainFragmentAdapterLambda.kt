/*
 * Handles picking a server, and a back action, in one callable object whose classId chooses the
 * branch. For id 0 the argument is cast to V2ray. If the view model reports Connected or
 * FullConnected, a confirmation dialog must be accepted before the running connection is torn
 * down. Otherwise the server is stored on both the fragment and the view model, and selectServer
 * runs 400 ms later on the view model's scope. Any other id sends the activity's task to the back.
 */
package azul.ui.home

import azul.extensions.launchViewModelScope
import azul.network.models.config.V2ray
import azul.vpn.android.R
import kotlin.jvm.internal.Lambda

class MainFragmentAdapterLambda(
    private val fragment: MainFragment,
    private val classId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * When classId is 0, p1 must be a V2ray; any other type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val it = p1 as V2ray
                if (fragment.mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.FullConnected || fragment.mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connected) {
                    val dialog = fragment.requireActivity().build()
                    dialog.title(
                        "Change Server",
                        color = R.color.black
                    )
                    dialog.description(
                        "You already connected to the vpn, do you want to disconnect and continue?",
                        color = R.color.black
                    )
                    dialog.type(3)
                    dialog.position()
                    dialog.onPositive("Yes", true) {


                        // The running connection is stopped and the status forced to Disconnected
                        // with type "v2ray" before the new server is stored, so selection starts
                        // from a stopped state.
                        fragment.mViewModel.isScan = false
                        fragment.disconnectAll()
                        fragment.mViewModel.setConnectionStatus(
                            MainViewModel.ConnectionStatus.Disconnected(
                                "v2ray"
                            )
                        )

                        fragment.selectedServer = it
                        fragment.mViewModel.selectedServer(it, false)
                        launchViewModelScope(fragment.mViewModel, 400) {
                            selectServer(fragment)
                        }
                    }
                    // Choosing No leaves both the current connection and the previous selection
                    // untouched.
                    dialog.onNegative(text = "No", onClicked = MainFragmentNoOp.INSTANCE4)
                } else {
                    fragment.selectedServer = it
                    fragment.mViewModel.selectedServer(it, false)
                    launchViewModelScope(fragment.mViewModel, 400) {
                        selectServer(fragment)
                    }
                }
            }
            else -> {
                // moveTaskToBack(true) keeps the activity alive and shows the previous task
                // instead of finishing it.
                if (fragment.activity != null) {
                    fragment.activity?.moveTaskToBack(true)
                }
            }
        }
    }
}
