/*
 * Wraps Android 8.0 (API 26, O) framework calls behind single methods: notification channels,
 * configuration color mode, shortcut pinning, bitmap decode options and job constraints. Every
 * method except prepare carries @RequiresApi(O), so each caller must confirm SDK_INT is at least
 * 26 first. The object holds no state, so calls may come in any order.
 */
package azul.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.job.JobInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.os.Build
import androidx.annotation.RequiresApi

internal object PingServiceApiHelpers {

    @RequiresApi(Build.VERSION_CODES.O)
    fun createAzulChannel(): NotificationChannel {
        // The channel is only built here; it takes effect once passed to
        // NotificationManager.createNotificationChannel, and notifications must use the same id.
        return NotificationChannel("AZUL_CHANNEL","AZUL Channel", NotificationManager.IMPORTANCE_DEFAULT)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createVpnInfoChannel(): NotificationChannel {
        return NotificationChannel("azul_vpn_info","Azul VPN -info", NotificationManager.IMPORTANCE_DEFAULT)
    }


    fun prepare(){}

    @RequiresApi(Build.VERSION_CODES.O)
    fun setColorMode(
        configuration: Configuration,
        colorMode: Int
    ) {
        configuration.colorMode = colorMode
    }

    /**
     * A null IntentSender means the app gets no callback when the user confirms. True means only
     * that the launcher accepted the request.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinShortcut(manager: ShortcutManager, shortcut: ShortcutInfo): Boolean { return manager.requestPinShortcut(shortcut, null)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun clearOutConfig(opts: BitmapFactory.Options) {
        // outConfig is filled in by the decoder, so nulling it resets a reused Options object.
        opts.outConfig = null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun setRequiresStorageNotLow(builder: JobInfo.Builder, flag: Boolean) {
        builder.setRequiresStorageNotLow(flag)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun clearPreferredColorSpace(opts: BitmapFactory.Options) {
        // With no preferred color space, the decoder picks the color space from the image itself.
        opts.inPreferredColorSpace = null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun setPreferredColorSpace(
        opts: BitmapFactory.Options,
        colorSpace: ColorSpace?
    ) {
        opts.inPreferredColorSpace = colorSpace
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun clearOutColorSpace(opts: BitmapFactory.Options) {
        opts.outColorSpace = null
    }
    @RequiresApi(Build.VERSION_CODES.O)
    fun setRequiresBatteryNotLow(builder: JobInfo.Builder, flag: Boolean) {
        builder.setRequiresBatteryNotLow(flag)
    }
}
