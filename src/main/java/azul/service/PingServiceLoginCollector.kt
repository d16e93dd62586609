/*
 * Chains PingService's startup requests through three flow collectors. A successful login triggers
 * getPlan, and a successful or unauthorized plan result triggers getServers. A successful server
 * list fills service.servers and starts testing. Each collector ignores State emissions, so only a
 * Success or Failure result moves the chain forward, and a failed login stops it there.
 */
package azul.service

import android.util.Log
import azul.network.base.Failure
import azul.network.base.InternalException
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import azul.network.models.config.GetPlanRes
import azul.network.models.config.GetServersRes
import azul.network.models.login.LoginRes
import kotlinx.coroutines.flow.FlowCollector

class PingServiceLoginCollector(private val service: PingService) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            is State -> {
            }

            is Success -> {
                val loginRes: LoginRes = result.successData as LoginRes
                service.getPlan()
            }

            is Failure -> {
                result.errorData
            }
        }
    }
}

class PingServicePlanCollector(private val service: PingService) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            is State -> {
            }

            is Success -> {
                val planRes: GetPlanRes = result.successData as GetPlanRes
                service.getServers()
            }

            is Failure -> {
                // An unauthorized plan request still goes on to the server list
                if (result.errorData is InternalException.UNAUTHORIZED) {
                    service.getServers()
                }
            }
        }
    }
}

class PingServiceServersCollector(private val service: PingService) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            is State -> {
            }

            is Success -> {
                val serversRes: GetServersRes = result.successData as GetServersRes
                // Index and list are reset before filling, so testing starts at the first entry of
                // the new shuffled list instead of continuing a previous run.
                service.index = 0
                service.servers = ArrayList()
                // Only ssh and v2ray servers are tested, in random order
                val list = serversRes.servers?.v2ray
                    ?.filter { it.type == "ssh" || it.type == "v2ray" }
                    ?.shuffled()
                    ?: emptyList()
                service.servers.addAll(list)
                // Testing is started even when the filtered list is empty, for example when v2ray
                // is null.
                service.startTestServer()
            }

            is Failure -> {
                // A failed server request is only logged, and no retry is started here.
                Log.e("service Ping er===>", result.errorData.message.toString())
            }
        }
    }
}
