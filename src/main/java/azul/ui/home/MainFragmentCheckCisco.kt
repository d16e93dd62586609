/*
 * Replaces all stored Cisco profiles with one built from the given config, then hands off to the
 * permission screen and startCisco; a null config or ip does nothing. Deleting old profiles only
 * records failures. Credentials are saved and the profile is created, with one-second pauses
 * between stages. The current profile's uuid goes to GrantPermissionsActivity under the package
 * name plus ".UUID", and startCisco is launched on the activity view model's scope.
 */
package azul.ui.home

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import azul.extensions.recordPrintStackTrace
import azul.network.models.config.CiscoModel
import io.nekohasekai.cisco.api.GrantPermissionsActivity
import io.nekohasekai.cisco.core.ProfileManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun MainFragment.checkCisco(config: CiscoModel?) {
    if (config?.ip != null) {
        delay(100)
        try {
            val uuids = ProfileManager.getProfiles()

            uuids.forEach {
                ProfileManager.delete(it.uuidString)
            }
        } catch (e: Exception) {
            recordPrintStackTrace(e)
        }
        delay(1000)
        // The stored credentials have every "k" and "j" stripped out
        preferencesManager!!.setVpnProfileUserName(config.user?.replace("k", "")?.replace("j", ""))
        preferencesManager!!.setVpnProfilePass(config.password?.replace("k", "")?.replace("j", ""))
        delay(1000)
        ProfileManager.create(config.ip)
        delay(1000)

        // The hosting activity must be a MainAzulActivity, or this cast throws.
        val mainActivity = activity as MainAzulActivity
        mainActivity.also { act ->

            val profile = ProfileManager.currentProfile
            profile.let {
                Log.e("teestt", "startCisco")
                val i = Intent(act, GrantPermissionsActivity::class.java)
                i.putExtra(act.packageName.toString() + ".UUID", it.uuid.toString())
                i.action = Intent.ACTION_MAIN
                act.startActivity(i)

                act.viewModel.viewModelScope.launch {
                    startCisco(act)
                }
            }

        }


    }
}
