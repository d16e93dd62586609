/*
 * Acts as a suspending function that waits half a second, then shows the held rewarded ad, if one
 * exists, on the activity's UI thread.
 */
package azul.ad

import android.app.Activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdmobRewardedPlayAdClosure(
    private val activity: Activity,
    private val rewarded: AdmobRewarded
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)

        // Shows the ad on the UI thread
        val show = Runnable { rewarded.rewardedAd?.show(activity) {} }

        activity.runOnUiThread(show)
    }
}
