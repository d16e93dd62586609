/*
 * Sends the server list results to MainViewModelGetServer21, with 0 as its second argument.
 */
package azul.ui.homei

suspend fun MainViewModel.loadServers(){
    configRepository.getServers()
        .collect(MainViewModelGetServer21(this, 0))
}
