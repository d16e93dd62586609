/*
 * Rebuilds the VPN profile from a config and then opens a permission screen, running as a suspend
 * block on a coroutine scope. It returns at once when the config or its ip is null. Otherwise it
 * tries to delete the existing profiles and logs any exception. It then saves the user and
 * password with every k and j removed and creates a profile from the ip. Finally it starts
 * GrantPermissionsActivity for ProfileManager.currentProfile and launches a follow-up block in the
 * activity's view model scope, with fixed delays between the steps.
 */
package azul.ui.homei

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import azul.extensions.recordPrintStackTrace
import azul.network.models.config.CiscoModel
import azul.storage.sharedpreferences.PreferencesManager.Companion.write
import io.nekohasekai.cisco.api.GrantPermissionsActivity
import io.nekohasekai.cisco.core.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainFragmentCheckCiscoClosure(
    private val config: CiscoModel?,
    private val fragment: MainFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(config==null || config.ip==null)return
        delay(100)
        try {
            for (profile in ProfileManager.profiles) {
                ProfileManager.delete(profile.uuidString);
            }
        }catch (e:Exception){e.recordPrintStackTrace()}
        delay(1000)
        // Remove the 'k' and 'j' characters from the stored credentials
        val user = config.user?.replace("k","")?.replace("j","");
        val password = config.password?.replace("k","")?.replace("j","");
        fragment.preferencesManager.prefs.write("VPN_PROFILE_USER",user)
        fragment.preferencesManager.prefs.write("VPN_PROFILE_PASS",password)
        delay(1000)
        ProfileManager.create(config.ip)
        delay(1000)
        // The cast throws if the fragment has no activity or its activity is not a
        // MainAzulActivity.
        val activity = fragment.activity as MainAzulActivity
        val profile = ProfileManager.currentProfile
        Log.e("teestt","startCisco")
        var intent = Intent(activity, GrantPermissionsActivity::class.java)
        // The extra key is the package name plus .UUID, so package a.b gives the key a.b.UUID.
        intent.putExtra(activity.packageName + ".UUID", profile.uuid.toString())
        intent.action = Intent.ACTION_MAIN
        activity.startActivity(intent)

        activity.viewModel.viewModelScope.launch(block = CiscoStartCiscoClosure(activity))
    }
}
