package azul.network.repositories

import android.content.Context
import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.SafeFlow

abstract class ConfigRepository(context: Context) : Emitter(context) {



    abstract suspend fun getServers():SafeFlow<Any?>


    class ConfigRepositoryImpl(
        override val context: Context
    ) : ConfigRepository(context) {


        override suspend fun getServers():SafeFlow<Any?> {
            return Runner(Unit, GetServersExecution(this)).emit()
        }
    }

}
