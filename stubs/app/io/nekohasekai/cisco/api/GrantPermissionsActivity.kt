// Stand-in for the OpenConnect (Cisco AnyConnect) client (not published): asks for the VPN permission, then starts the profile named by the "<package>.UUID" extra.
package io.nekohasekai.cisco.api

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import io.nekohasekai.cisco.core.OpenVpnService
import io.nekohasekai.cisco.core.ProfileManager

class GrantPermissionsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = VpnService.prepare(this)
        if (request == null) onActivityResult(0, RESULT_OK, null) else startActivityForResult(request, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val profile = ProfileManager.get(intent.getStringExtra("$packageName.UUID"))
        if (resultCode == RESULT_OK && profile != null) OpenVpnService.start(profile)
        finish()
    }
}
