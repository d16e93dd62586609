/*
 * Tests the server at index in servers. A v2ray or ssh entry is registered in a view-model
 * coroutine, and a cisco entry starts checkCisco. Each server is then marked as scanning and
 * selected. For v2ray and ssh, the SagerNet service starts and the server is pinged after fixed
 * delays. For cisco, ciscoStatus is polled every half second: a connected status pings and a
 * disconnected one calls nextCheck. A separate ten-second job also calls nextCheck if the status
 * is still disconnected.
 */
package azul.ui.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import azul.network.models.config.V2ray
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun MainFragment.startTestServer(
) {

    delay(500L)

    // An index past the end means every server has been tried, so scanning stops and the status
    // becomes Disconnected.
    if(index>=servers.size)
    {
        mViewModel.isScan=false
        mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Disconnected("v2ray"))

        return
    }

    var v2ray: V2ray = servers[index]

    if(v2ray.type=="v2ray") {
        val mViewModel = mViewModel
        // addV2ray runs in its own coroutine, so this function does not wait for it.
        mViewModel.viewModelScope.launch {
            addV2ray(v2ray, mViewModel)
        }
    }

    if (v2ray.type == "ssh") {
        val mViewModel = mViewModel
        mViewModel.viewModelScope.launch {
            addSSh(v2ray, mViewModel)
        }
    }

    if (v2ray.type=="cisco"){
        checkCisco(v2ray)
    }

    mViewModel.isScan=true
    mViewModel.setConnectionStatus(MainViewModel.ConnectionStatus.Connecting("cisco"))
    Log.e("start", "add config")
    Log.e("start", "name=>" + v2ray.name)
    mViewModel.selectedServer(v2ray, true)

    if (!mViewModel.isScan) {
        return
    }

    if (v2ray.type == "ssh" || v2ray.type == "v2ray") run {
        delay(1500)

        SagerNet.startService()

        Log.e("start", "V2RAY")

        delay(1500L)
        MainFragment.accessPing(v2ray,this)

    } else {
        // ciscoStatus: 5 = connected, 6 = disconnected
        val coroutine = mViewModel.viewModelScope.launch {
            delay(10000L)

            if (v2ray.type=="cisco"&&mViewModel.ciscoStatus==6){

                Log.e("start", "cicso no response")
                nextCheck()
            }

        }
        mViewModel.coroutineJobs.add(coroutine)

        if(!currentCoroutineContext().isActive){
            return
        }
        delay(500L)
        // The loop ends only when isScan turns false or this coroutine is cancelled, and a status
        // of 5 pings again on every pass.
        while (true) {
            Log.e("start", "check cisco")
            if (!mViewModel.isScan) {
                return
            }
            if (v2ray.type=="cisco"&&mViewModel.ciscoStatus==5){

                Log.e("start", "check STATE_CONNECTED")
                delay(500L)
                MainFragment.accessPing(v2ray,this)
            }


            if (v2ray.type=="cisco"&&mViewModel.ciscoStatus==6){
                Log.e("start", "check STATE_DISCONNECTED")
                nextCheck()
            }
            if(!currentCoroutineContext().isActive){
                break
            }
            delay(500L)
        }
    }

}
