/*
 * Runs the IP check through the repository's state-wrapping safe call and feeds each emitted
 * result into a GetIpCollector.
 */
package azul.ui.homei

suspend fun MainViewModel.loadIp(call:Boolean, isConnected: Boolean?){
    configRepository.safeApiCallWithState(configRepository.checkIpCall()).collect(GetIpCollector(model = this@loadIp,call,isConnected))
}
