/*
 * Tries the server at fragment.index after a short pause: it registers the entry with the view
 * model by type, marks scanning as running and selects it. SSH and v2ray entries start the
 * SagerNet service and are pinged once. Other types get a launched job and a 500 ms poll of
 * ciscoStatus. Past the list's end, scanning stops and the status becomes Disconnected.
 */
package azul.ui.homei

import android.util.Log
import androidx.lifecycle.viewModelScope
import azul.checker.isActive
import azul.network.models.config.V2ray
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun startTestServer(fragment: MainFragment, scope: CoroutineScope) {

    delay(500)

    // Also catches an empty server list, where index 0 already equals size 0.
    if (fragment.index >= fragment.servers.size) {
        fragment.mViewModel.isScan = false
        fragment.mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Disconnected("v2ray"))
        return
    }

    val v2ray = fragment.servers[fragment.index]


    if (v2ray.type == "v2ray") {
        fragment.mViewModel.addV2ray(v2ray)
        fragment.mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("v2ray"))

    }


    if (v2ray.type == "ssh") {
        fragment.mViewModel.addSSh(v2ray)
        // The label stays "v2ray" for ssh, matching the shared SagerNet path below.
        fragment.mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("v2ray"))
    }

    if (v2ray.type == "cisco") {
        fragment.checkCisco(v2ray)
        fragment.mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
    }
    fragment.mViewModel.isScan = true

    Log.e("start", "add config")
    Log.e("start", "name=>" + v2ray.name)

    fragment.mViewModel.selectedServer(v2ray, true)

    // Returns without connecting if isScan is false once selectedServer has run.
    if (!fragment.mViewModel.isScan) return

    if (v2ray.type == "ssh" || v2ray.type == "v2ray") {
        // The body runs once, since it ends in break.
        while (true) {
            delay(1000)
            SagerNet.startService()

            Log.e("start", "V2RAY")
            delay(1000)
            fragment.ping(v2ray)
            break
        }

    } else {
        // scan for cisco
        val job = fragment.mViewModel.viewModelScope.launch(block = MainFragmentStartTestServerClosure2x1x1(v2ray, fragment))
        fragment.mViewModel.coroutineJobs.add(job)
        // Ends only when the scope is inactive or isScan turns false; while ciscoStatus stays 5,
        // the server is pinged again on each pass.
        while (true) {

            if (!isActive(scope)) break
            delay(500)
            Log.e("start", "check cisco")

            if (!fragment.mViewModel.isScan) break
            // 5: connected
            if (v2ray.type == "cisco" && fragment.mViewModel.ciscoStatus == 5) {
                Log.e("start", "check STATE_CONNECTED")
                delay(500)
                fragment.ping(v2ray)
            }
            // 6: disconnected
            if (v2ray.type == "cisco" && fragment.mViewModel.ciscoStatus == 6) {
                Log.e("start", "check STATE_DISCONNECTED")
                fragment.nextCheck()
            }
        }

    }


}
