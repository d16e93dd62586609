/*
 * Handles a value passed back from the fragment's adapter and picks the behaviour by classId. With
 * classId 0 the value must be a V2ray server. If the view model reports Connected or
 * FullConnected, a bottom dialog asks whether to disconnect and continue, and the server is passed
 * on to the Yes handler. Otherwise the server is stored on the fragment and the view model, and
 * the select-server step is scheduled.
 */
package azul.ui.homei

import azul.checker.dialog.BeautifulDialog
import azul.checker.dialog.Position
import azul.checker.dialog.Type
import azul.checker.dialog.description
import azul.checker.dialog.onNegative
import azul.checker.dialog.onPositive
import azul.checker.dialog.position
import azul.checker.dialog.title
import azul.checker.dialog.type
import azul.extensions.launchViewModelScope
import azul.network.models.config.V2ray

class MainFragmentInitAdapterClosure1x1(
    private val fragment: MainFragment,
    private val classId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(fragment) {
            when (classId) {
                0 -> {
                    // The cast throws ClassCastException for anything but a V2ray, including null.
                    val v = p1 as V2ray
                    if (mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.FullConnected || mViewModel.connectionStatus.value is MainViewModel.ConnectionStatus.Connected) {
                        BeautifulDialog.build(requireActivity()).apply {
                            title("Change Server")
                            description("You already connected to the vpn, do you want to disconnect and continue?")
                            type(Type.WARNING)
                            position(Position.BOTTOM)
                            onPositive("Yes", true, MainFragmentInitAdapterClosure1x1x1(fragment, 0, v))
                            // Choosing No closes the dialog and leaves the current connection and
                            // selection unchanged.
                            onNegative("No", true, MainFragmentInitViewNoOp.instance5)
                        }
                    } else {
                        // Both the fragment field and the view model get the new server before the
                        // delayed selection closure runs.
                        selectedServer = v
                        mViewModel.selectedServer(v, false)
                        mViewModel.launchViewModelScope(400, MainFragmentSelectServerClosure(fragment))
                    }
                }
                // Back press: move the app to the background
                else -> activity?.moveTaskToBack(true)
            }
        }
    }
}
