/*
 * Continuation that lets MainFragment.accessPing suspend and later resume. When resumed, it stores
 * the result, sets the sign bit of label, and calls accessPing again with a null config and
 * itself.
 */
package azul.ui.home

import azul.network.models.config.V2ray
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class PingContinuation(val fragment: MainFragment, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedFragment: MainFragment? = null
    var savedConf: V2ray? = null
    var savedRef2: Ref.ObjectRef<*>? = null
    var savedRef3: Ref.ObjectRef<*>? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return MainFragment.accessPing(null, fragment, this)
    }
}
