package azul.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import io.nekohasekai.custom.ad.AdStatus

class AdmobRewardedRewardedAdAdCallbackClosure(private val rewarded: AdmobRewarded) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        rewarded.rewardedAd=null
        rewarded.status.postValue(AdStatus.Finished)
        rewarded.adStatus.javaClass
        // Set the ad reference to null so you don't show the ad a second time.
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        rewarded.rewardedAd=null
        rewarded.status.postValue(AdStatus.Failed)
        rewarded.adStatus.javaClass
        // Set the ad reference to null so you don't show the ad a second time.
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
    }

    override fun onAdClicked() {
        // Called when ad is clicked.
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
    }

}
