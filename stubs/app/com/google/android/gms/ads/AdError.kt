// Stand-in for Google Mobile Ads (play-services-ads is not served at a version with this API): ad errors.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)
