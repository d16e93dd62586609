/*
 * Collects user usage from configRepository, handing each emission to MainViewModelGetServer21.
 */
package azul.ui.homei

internal suspend fun MainViewModel.getUserUsageLaunchSafely2() {
    configRepository
        .getUserUsage()
        .collect(MainViewModelGetServer21(this, 1))
}
