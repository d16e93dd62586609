/*
 * Handles the result of an interstitial ad load for a MainFragment, storing the loaded ad on the
 * fragment and showing it right away.
 */
package azul.ui.homei

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MainFragmentLoadInterstitialAdClosure1x1(
    private val fragment: MainFragment,
    private val context: Activity
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failed load clears any earlier ad, so the fragment holds none afterwards.
        fragment.mInterstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        fragment.mInterstitialAd = interstitialAd
        // The fragment's full-screen callback is attached before show, so it receives events from
        // the first display onward.
        fragment.mInterstitialAd?.fullScreenContentCallback = fragment.interstitialAdCallback()
        fragment.mInterstitialAd?.show(context)
    }
}
