/*
 * Collects results of the FCM registration flow by matching each as State, Success or Failure; no
 * branch stores or emits anything.
 */
package azul.ui.home

import azul.network.base.Failure
import azul.network.base.Result
import azul.network.base.State
import azul.network.base.Success

import kotlinx.coroutines.flow.FlowCollector

object RegisterFcmCollector: FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        when(value){
            is State -> {}
            is Success -> { value.successData }
            is Failure -> { value.errorData }
        }
    }

}
