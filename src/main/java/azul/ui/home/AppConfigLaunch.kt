/*
 * Collects the config flow, passing callLogin through to AppConfigCollector.
 */
package azul.ui.home

internal suspend fun MainViewModel.appConfigLaunch(callLogin: Boolean) {
    configRepository.getConfig()
        .collect(AppConfigCollector(this, callLogin))
}
