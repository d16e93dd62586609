package azul.ui.homei

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal fun MainFragment.interstitialAdCallback(): FullScreenContentCallback {
    return object: FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            mInterstitialAd = null
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            // Called when fullscreen content failed to show.
            mInterstitialAd = null
        }

        override fun onAdImpression() {
            // Called when an impression is recorded for an ad.
            mInterstitialAd = null
        }

        override fun onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
        }

        override fun onAdClicked()
        {
        }

    }
}
