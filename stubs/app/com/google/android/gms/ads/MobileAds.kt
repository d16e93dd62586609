// Stand-in for Google Mobile Ads (play-services-ads is not served at a version with this API): no ad network, so no ad ever fills.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus()) }
    }

    internal fun noFill(callback: AdLoadCallback<*>) {
        Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(LoadAdError(2, "No ad network")) }
    }
}
