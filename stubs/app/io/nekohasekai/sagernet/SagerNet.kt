// Stand-in for the SagerNet VPN engine (not published): its Application and the service controls the app calls.
package io.nekohasekai.sagernet

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.nekohasekai.sagernet.aidl.TrafficData
import io.nekohasekai.sagernet.bg.BaseService

open class SagerNet : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
    }

    companion object {
        lateinit var application: SagerNet
        var applicationID = ""
        var revers_isp = ""
        var notification_large_icon: Bitmap? = null
        var notificationIcon = 0
            private set
        var configureIntent: PendingIntent? = null
            private set
        // the stand-in carries no traffic, so it never has usage to report here
        val trafficData: LiveData<TrafficData> = MutableLiveData()

        fun setNotificationIcon(icon: Int) { notificationIcon = icon }
        fun setConfigureIntent(intent: PendingIntent) { configureIntent = intent }
        fun startService() = BaseService.start()
        fun stopService() = BaseService.stop()
    }
}
