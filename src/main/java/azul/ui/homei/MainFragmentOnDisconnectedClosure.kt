/*
 * Suspend callback that only asks the view model to refresh the IP.
 */
package azul.ui.homei

class MainFragmentOnDisconnectedClosure(
    private val fragment: MainFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.mViewModel.getIp()
    }
}
