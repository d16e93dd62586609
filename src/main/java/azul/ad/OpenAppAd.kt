/*
 * Loads an app-open ad and shows it on the given activity when the stored plan is free. Both
 * outcomes are posted to the companion status LiveData, which every instance shares.
 */
package azul.ad

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import azul.storage.sharedpreferences.PreferencesManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import io.nekohasekai.custom.ad.AdStatus

class OpenAppAd(
    private val context: Context,
    private val preferencesManager: PreferencesManager
) {

    companion object {
        /**
         * postValue lets the load callbacks update it from any thread.
         */
        @JvmField
        val status: MutableLiveData<AdStatus> = MutableLiveData<AdStatus>()
    }

    fun fetchAd(activity: Activity) {
        AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    status.postValue(AdStatus.Loaded)
                    // A missing IS_FREE_PLAN preference defaults to true, so the ad is shown in
                    // that case too; Loaded is posted before showing.
                    if (preferencesManager.prefs.getBoolean("IS_FREE_PLAN", true)) ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    status.postValue(AdStatus.Failed)
                }
            })
    }
}
