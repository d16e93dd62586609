/*
 * Collects the IP check flow into an IP ResultCollector.
 */
package azul.ui.home

internal suspend fun MainViewModel.ipLaunch() {
    configRepository.checkIp().collect(ResultCollector(this, ResultCollector.IP))
}
