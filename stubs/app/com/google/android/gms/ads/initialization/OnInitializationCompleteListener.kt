// Stand-in for Google Mobile Ads (play-services-ads is not served at a version with this API): initialization result.
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
