package azul.network.repositories

import android.content.Context

import azul.azul.network.models.config.GetServerReq
import azul.checker.getIsp
import azul.network.TacoServiceManager
import azul.network.TacoServices
import azul.storage.sharedpreferences.PreferencesManager

import java.util.Locale

import kotlinx.coroutines.flow.SafeFlow

class ConfigRepositoryImpl(
    val api: TacoServices,
    val context: Context,
    val preferenceManager: PreferencesManager
) : ConfigRepository(context) {

    override suspend fun getServers(): SafeFlow<Any> {
        val req = GetServerReq(
            context.getIsp(preferenceManager),
            333
        ).apply {
            method = "servers/public/configv3"
        }
        req.languageCode = Locale.getDefault().language
        return safeApiCallWithState {
            execute(req, {
                TacoServiceManager(context).appService.executeGetServers(req)
            }, ::login2)
        }
    }

}
