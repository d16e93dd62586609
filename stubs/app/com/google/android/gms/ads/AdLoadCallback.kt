// Stand-in for Google Mobile Ads (play-services-ads is not served at a version with this API): result of an ad load.
package com.google.android.gms.ads

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
