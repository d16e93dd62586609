// Stand-in for Google Mobile Ads (play-services-ads is not served at a version with this API): an ad request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
