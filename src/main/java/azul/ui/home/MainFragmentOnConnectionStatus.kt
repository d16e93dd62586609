package azul.ui.home

import kotlinx.coroutines.delay

/**
 * Refreshes the IP one second after a Connected status, then five seconds later promotes it to
 * FullConnected of the same type.
 */
private suspend fun MainFragment.onConnectionStatus(connectionStatus: MainViewModel.ConnectionStatus) {
    delay(1000)
    mViewModel.getIp()
    delay(5000)
    mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.FullConnected((connectionStatus as MainViewModel.ConnectionStatus.Connected).type))
}
