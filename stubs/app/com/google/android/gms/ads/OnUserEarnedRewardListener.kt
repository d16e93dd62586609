// Stand-in for Google Mobile Ads (play-services-ads is not served at a version with this API): reward listener.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
