/*
 * Decides, after each check, whether to log in again or request another connection check.
 */
package azul.service

import android.util.Log
import io.nekohasekai.sagernet.SagerNet
import kotlinx.coroutines.CoroutineScope

suspend fun PingService.checkPing(scope: CoroutineScope) {
    Log.e("service response===>", true.toString())
    val isConnected = preferencesManager.isConnected
    // A null isConnected takes the else branch.
    if(isConnected == false){
        SagerNet.stopService()
        index = 0
        servers = arrayListOf()
        login()
    }else{
        startPingCheckerJob()
    }
}
