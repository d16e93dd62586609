package azul.ad

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import azul.storage.sharedpreferences.PreferencesManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import io.nekohasekai.custom.ad.AdStatus

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdmobRewarded(
	private val context: Context,
	private val preferencesManager: PreferencesManager
) {

	var rewardedAd: RewardedAd? = null
	val status: MutableLiveData<AdStatus> = MutableLiveData<AdStatus>()
	val adStatus: (AdStatus) -> Unit = {}

	fun loadRewardedAd(activity: FragmentActivity) {
		RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), LoadRewardedAdCallback(activity))
	}

	private inner class LoadRewardedAdCallback(private val activity: FragmentActivity) :
		RewardedAdLoadCallback() {
		override fun onAdLoaded(interstitialAd: RewardedAd) {
			rewardedAd = interstitialAd
			status.postValue(io.nekohasekai.custom.ad.AdStatus.Loaded)
			adStatus(AdStatus.Loaded)
			if (!preferencesManager.prefs.getBoolean("IS_FREE_PLAN", true)) {
				adStatus(AdStatus.Failed)
				status.postValue(AdStatus.Failed)
			} else {
				rewardedAd?.fullScreenContentCallback = AdmobRewardedRewardedAdAdCallbackClosure(this@AdmobRewarded)
			}
			if (!preferencesManager.prefs.getBoolean("IS_FREE_PLAN", true)) {
				adStatus(AdStatus.Failed)
				status.postValue(AdStatus.Failed)
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (Settings.canDrawOverlays(activity)) {
						// Bring the existing activity back to the front before showing the ad
						activity.startActivity(
							Intent(
								context,
								activity::class.java
							).apply {
								addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
							}
						)
						GlobalScope.launch(block = AdmobRewardedPlayAdClosure(activity, this@AdmobRewarded))
					} else {
						rewardedAd?.show(activity) {}
					}
				} else {
					rewardedAd?.show(activity) {}
				}
			}
		}

		override fun onAdFailedToLoad(loadAdError: LoadAdError) {
			rewardedAd = null
			status.postValue(AdStatus.Failed)
			adStatus(AdStatus.Failed)
		}
	}
}
