/*
 * LiveData that delivers each set value once: setValue raises a shared pending flag, and each
 * observer is wrapped so it forwards a value only if it clears that flag first.
 */
package azul.extensions

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    private var item: T? = null

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner, Observer<T> {
            // The flag is shared by all wrapped observers, so only the first one notified after a
            // set receives the value.
            if (pending.compareAndSet(true, false))
                observer.onChanged(it)
        })
    }

    fun call() {
        // The assignment goes through setValue, so observers get one null event.
        value = null
    }

    fun recall() {
        item?.let {
            value = item
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
        item = null
    }
}
