/*
 * Collects the user usage flow into a USER_USAGE ResultCollector.
 */
package azul.ui.home

internal suspend fun MainViewModel.userUsageLaunch() {
    configRepository.getUserUsage().collect(ResultCollector(this, ResultCollector.USER_USAGE))
}
