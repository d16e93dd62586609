package azul.ui.home

/**
 * Asks the view model to refresh the IP once disconnected.
 */
private suspend fun MainFragment.onDisconnected() {
    mViewModel.getIp()
}
