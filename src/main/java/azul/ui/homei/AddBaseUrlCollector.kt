/*
 * Acts as a stateless collector for Result flows; each State, Success and Failure branch is empty,
 * so collecting only drains the flow.
 */
package azul.ui.homei

import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success
import kotlinx.coroutines.flow.FlowCollector

object AddBaseUrlCollector: FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        when (value) {
            is State -> {}
            is Success -> {}
            is Failure -> {}
        }
    }
}
