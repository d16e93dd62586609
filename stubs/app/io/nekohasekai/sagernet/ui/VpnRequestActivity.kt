// Stand-in for the SagerNet VPN engine (not published): asks for the VPN permission, then starts the service.
package io.nekohasekai.sagernet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import io.nekohasekai.sagernet.SagerNet

class VpnRequestActivity {
    // result: true when the permission was refused
    class StartService : ActivityResultContract<Void?, Boolean>() {
        override fun getSynchronousResult(context: Context, input: Void?) =
            if (VpnService.prepare(context) == null) {
                SagerNet.startService()
                SynchronousResult(false)
            } else null

        override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            if (resultCode != Activity.RESULT_OK) return true
            SagerNet.startService()
            return false
        }
    }
}
